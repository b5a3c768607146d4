/*
 * Robolectric tests of the home screen against a local AppServer whose latest version each test
 * picks. start opens the activity and waits for its four grid items, and the server is stopped
 * after every test. pick drives one grid tap through the storage permission request and returns
 * the gallery request it leads to; the grid test answers that request with an image and checks
 * which screen opens. Other tests cover the update dialog and the share and feedback buttons.
 */
package com.valmevel.modify;

import static com.valmevel.modify.HostSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.content.pm.*;
import android.net.*;

import com.valmevel.modify.facechange.EditActivity;
import com.valmevel.modify.faceswap.cropimage.CropImage;
import com.valmevel.modify.sketch.ImageEditingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import standin.AppServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private AppServer server;

    /** The home screen, against a stand-in server whose latest version is this one. */
    private MainActivity start(int latestVersion) throws Exception {
        server = serve(latestVersion);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        waitFor(() -> activity.gridView.getChildCount() == 4);
        return activity;
    }

    @After
    public void stopServer() {
        stop(server);
    }

    /**
     * Returns null when the permission result starts no activity for result, as after a refusal.
     */
    private static ShadowActivity.IntentForResult pick(MainActivity activity, int position, int grant) {
        Object asked = shadowOf(activity).getLastRequestedPermission();
        tap(activity.gridView, position);
        // Identity check: a tap that asks again leaves a new request object, so this fails if the
        // tap asked nothing.
        assertNotSame(asked, shadowOf(activity).getLastRequestedPermission());
        // Cleared so that only activities started by the permission result are seen below.
        shadowOf(activity).clearNextStartedActivities();
        // Only the grant value is filled in; the permission names array is empty.
        activity.onRequestPermissionsResult(200, new String[0], new int[]{grant});
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    @Test
    public void startsWithFourFeaturesAndNoDialogWithoutANewerVersion() throws Exception {
        start(3);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void newerVersionOpensTheForceUpdateDialogButNoAnswerDoesNot() throws Exception {
        MainActivity activity = start(4);
        // The update button must open a link ending in the app's package id.
        ShadowDialog.getLatestDialog().findViewById(R.id.update).performClick();
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().endsWith("id=com.valmevel.modify"));
        // With the server stopped, a fresh update check gets no answer and must open no new
        // dialog.
        ShadowDialog.reset();
        server.stop();
        new UpdateCheckTask(activity).execute();
        waitFor(() -> true);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void eachGridItemOpensItsScreenWithThePickedImage() throws Exception {
        MainActivity activity = start(3);
        Class<?>[] screens = {ImageEditingActivity.class, CropImage.class, EditActivity.class, FunThemesActivity.class};
        // Positions 0 to 3 map to these screens and gallery request codes; for example, position 1
        // opens CropImage with code 1.
        int[] codes = {3, 1, 2, 4};
        Uri picked = Uri.parse("content://media/external/images/media/7");
        for (int position = 0; position < 4; position++) {
            ShadowActivity.IntentForResult pick = pick(activity, position, PackageManager.PERMISSION_GRANTED);
            assertEquals(codes[position], pick.requestCode);
            shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
            Intent screen = shadowOf(activity).getNextStartedActivity();
            assertEquals(new ComponentName(activity, screens[position]), screen.getComponent());
            // CropImage gets the picked Uri as the Parcelable extra "image-uri"; the other three
            // screens get its string under "Uri".
            assertEquals(picked.toString(), position == 1 ? screen.getParcelableExtra("image-uri").toString() : screen.getStringExtra("Uri"));
        }
        // Refused: no gallery; the next tap asks again. Cancelled: no screen.
        assertNull(pick(activity, 0, PackageManager.PERMISSION_DENIED));
        // Even with the rationale flag set, pick's own check requires a fresh request, and a grant
        // still starts the gallery.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale("android.permission.READ_EXTERNAL_STORAGE", true);
        ShadowActivity.IntentForResult pick = pick(activity, 0, PackageManager.PERMISSION_GRANTED);
        shadowOf(activity).clearNextStartedActivities();
        // The cancel comes with a null data intent; the clear above means any screen seen would
        // come from this result.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void shareAndFeedbackOpenTheStoreLinkFeedbackOnlyOnline() throws Exception {
        MainActivity activity = start(3);
        activity.findViewById(R.id.share_btn).performClick();
        // Share starts a wrapping intent, and the share intent itself is read from its
        // EXTRA_INTENT.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=com.valmevel.modify"));
        activity.findViewById(R.id.feedback_btn).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
        // With no active network, feedback must show the error text and start nothing.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        activity.findViewById(R.id.feedback_btn).performClick();
        waitFor(() -> showsText(activity.getWindow().getDecorView(), "Unable to connect. Please check your internet connection"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
