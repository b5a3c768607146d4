/*
 * Captures the generic type List<celeb> so that Gson in CelebLoadTask can turn the theme JSON into
 * a typed list.
 */
package com.valmevel.modify;

import com.valmevel.modify.sketch.models.celeb;

import java.util.List;

class CelebTypeToken
        extends com.google.gson.reflect.TypeToken<List<celeb>>
{
    final CelebLoadTask parent;

    CelebTypeToken(CelebLoadTask paramCelebLoadTask) {
        this.parent = paramCelebLoadTask;
    }
}
