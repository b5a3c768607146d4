/*
 * Helpers for the Robolectric tests: starting and stopping the AppServer with AsyncTasks run
 * inline, polling the main looper until a condition holds, synthetic touches and taps, a generated
 * photo and a search of the view tree for text.
 */
package com.valmevel.modify;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.*;
import android.os.*;
import android.support.v7.widget.*;
import android.view.*;
import android.widget.*;

import org.robolectric.*;
import org.robolectric.shadows.*;

import java.io.*;
import java.util.function.BooleanSupplier;

import standin.AppServer;

/** The host's part in tests: the server, touches, the gallery, waiting for the app's threads. */
class HostSupport {

    /** Starts the stand-in server and points the app at it. */
    static AppServer serve(int latestVersion) throws Exception {
        AppServer server = new AppServer(0, latestVersion, new File("stubs/standin/themes"));
        System.setProperty("valmevel.server", server.address());
        // Runnable::run makes each AsyncTask run on the thread that starts it, so its background
        // work is done before that call returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        return server;
    }

    static void stop(AppServer server) {
        // Restoring the serial executor keeps inline running from leaking into later tests.
        ShadowPausedAsyncTask.overrideExecutor(AsyncTask.SERIAL_EXECUTOR);
        server.stop();
    }

    /** Runs the main looper until the condition holds, as the app's threads answer. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 300 rounds of 20 ms, about six seconds; the final idle and assertion turn a
        // timeout into a failure.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }

    static void touch(View view, float x, float y, float toX, float toY) {
        // Down, move and up at 0, 10 and 20 ms of event time; idling afterwards runs any click the
        // view posted.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, toX, toY, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(RecyclerView list, int position) {
        // The item must be laid out, or findViewHolderForAdapterPosition gives null; its centre is
        // in the list's coordinates.
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        float x = item.getLeft() + item.getWidth() / 2f, y = item.getTop() + item.getHeight() / 2f;
        touch(list, x, y, x, y);
    }

    /** A gallery photo: red left half, blue right half, as a file:// URI. */
    static String photo() throws Exception {
        int[] pixels = new int[200 * 200];
        for (int i = 0; i < pixels.length; i++)
            pixels[i] = i % 200 < 100 ? Color.RED : Color.BLUE;
        // Each call rewrites the same cache file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(pixels, 200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return "file://" + file.getPath();
    }

    static boolean showsText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()))
            return true;
        // Depth-first: any descendant TextView with exactly this text counts, such as a
        // Snackbar's.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            if (showsText(((ViewGroup) view).getChildAt(i), text))
                return true;
        return false;
    }
}
