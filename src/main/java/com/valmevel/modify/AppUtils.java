/*
 * Helpers shared across the app: the picture folder that saving writes and the home screen reads
 * back, the store page link used by the share, feedback and update buttons, a connectivity check
 * and analytics events.
 */
package com.valmevel.modify;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class AppUtils {

    /** The app's own picture folder, where faceswap.SaveActivity writes. */
    public static File pictureFolder() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "ValmeVel");
    }

    /** Saved pictures, oldest first: SaveActivity puts the time in each name. */
    public static ArrayList<String> listValmeVelFiles() {
        ArrayList<String> paths = new ArrayList<>();
        File folder = pictureFolder();
        // list() gives null when the folder does not exist yet, as before the first save, and the
        // result is then an empty list.
        String[] names = folder.list();
        if (names != null) {
            // Names follow ValmeVel_<millis>.jpg, so while the millisecond counts have equal
            // length, text order is time order and the last path is the newest.
            Arrays.sort(names);
            for (String name : names)
                paths.add(new File(folder, name).getPath());
        }
        return paths;
    }

    static String storeLink(Context context) {
        return "https://play.google.com/store/apps/details?id=" + context.getPackageName();
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // No active network gives null, which counts as offline.
        return info != null && info.isConnected();
    }

    public static void sendEvent(Tracker tracker, String category, String action, String label) {
        tracker.send(new HitBuilders.EventBuilder().setCategory(category).setAction(action).setLabel(label).build());
    }
}
