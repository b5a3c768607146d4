package com.valmevel.modify.sketch.models;

/**
 * A theme: Gson fills it from the server's list; the local one is built in code.
 */
public class celeb {

    public String name;

    public String image;

    public boolean islocal;
}
