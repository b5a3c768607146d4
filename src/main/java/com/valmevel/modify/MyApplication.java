/*
 * Sets up process-wide services and holds shared state. It configures the Universal Image Loader
 * singleton once at startup and lazily creates the single analytics Tracker that activities fetch
 * through getTracker. It also holds sharedBitmap, the static slot FunThemesActivity fills before
 * opening SaveActivity.
 */
package com.valmevel.modify;

import android.app.Application;
import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

public class MyApplication extends Application {

    public static final String TAG = MyApplication.class.getSimpleName();

    private Tracker tracker;

    /**
     * Synchronized so two callers racing on first use cannot each create a tracker; every later
     * call returns the same instance.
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
     * Holds one bitmap at a time; each assignment replaces the previous one.
     */
    public static Bitmap sharedBitmap;

    @Override
    public void onCreate() {

        super.onCreate();

        // Image loader configured once here, before any activity calls ImageLoader.getInstance().
        ImageLoaderConfiguration.Builder imageConfig = new ImageLoaderConfiguration.Builder(getApplicationContext());
        imageConfig.threadPriority(3);
        imageConfig.denyCacheImageMultipleSizesInMemory();
        imageConfig.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        // 52428800 bytes is 50 × 1024 × 1024, a 50 MB disk cache.
        imageConfig.diskCacheSize(52428800);
        // LIFO loads the most recently requested image first, for example the theme just tapped
        // ahead of older requests.
        imageConfig.tasksProcessingOrder(QueueProcessingType.LIFO);

        ImageLoader.getInstance().init(imageConfig.build());
    }
}
