package com.valmevel.modify;

import android.app.Application;
import android.graphics.Bitmap;

import com.a.a.b.g_2;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

public class MyApplication extends Application {

    public static final String TAG = MyApplication.class.getSimpleName();

    private Tracker tracker;

    /**
     * Tracker is created lazily, once. synchronized makes concurrent first calls share one
     * instance.
     */
    public synchronized Tracker getTracker() {
        if (tracker == null) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            tracker = analytics.newTracker(R.xml.global_tracker);
            tracker.enableAutoActivityTracking(true);
        }
        return tracker;
    }
    /**
     * Carries the composed bitmap from FunThemesActivity to SaveActivity, and holds it until
     * overwritten.
     */
    public static Bitmap sharedBitmap;

    @Override
    public void onCreate() {

        super.onCreate();

        // Image loader configured once here, before any activity calls g_2.a().
        com.a.a.b.j imageConfig = new com.a.a.b.j(getApplicationContext());
        imageConfig.a(3);
        imageConfig.a();
        imageConfig.a(new com.a.a.a.a.b.c());
        imageConfig.b(52428800);
        imageConfig.a(com.a.a.b.a.h.LIFO);

        g_2.a().a(imageConfig.b());
    }
}
