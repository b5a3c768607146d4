// Stand-in for the Tappx banner SDK: hands back an empty banner view, as no ad ever loads.
package com.tappx;

import android.app.Activity;

import com.google.android.gms.ads.doubleclick.PublisherAdView;

public class TAPPXAdBanner {

    public enum AdPosition { POSITION_BOTTOM }

    public static PublisherAdView ConfigureAndShowInRelativeLayout(Activity activity, int layoutId, PublisherAdView banner,
            String key, AdPosition position, boolean autoShow, Object listener) {
        return banner != null ? banner : new PublisherAdView(activity);
    }

    public static void Pause(PublisherAdView banner) {}

    public static void Resume(PublisherAdView banner) {}

    public static void Destroy(PublisherAdView banner) {}
}
