// Stand-in for Google Analytics: logs each hit in place of sending it.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {

    public void enableAutoActivityTracking(boolean enabled) {}

    public void send(Map<String, String> hit) {
        Log.d("Tracker", "hit " + hit);
    }
}
