// Stand-in for Google Mobile Ads: the empty banner view that the Tappx stand-in hands back.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.view.View;

public class PublisherAdView extends View {

    public PublisherAdView(Context context) {
        super(context);
    }
}
