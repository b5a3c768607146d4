/*
 * Robolectric tests of the themes screen against the AppServer: the first-visit tutorial, the
 * theme list online and offline, the two stacked layers the radio buttons bring to the front for
 * dragging, saving through SaveActivity into the folder the home screen reads, and the leave
 * dialog. start() launches the screen with a generated photo and waits for its asynchronous loads.
 */
package com.valmevel.modify;

import static com.valmevel.modify.HostSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.graphics.*;
import android.graphics.drawable.*;
import android.net.*;
import android.view.*;
import android.widget.*;

import com.valmevel.modify.faceswap.SaveActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

import standin.AppServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FunThemesActivityTest {

    /**
     * Started by a test's first start() and stopped after it, so a test that starts the screen
     * twice shares one server.
     */
    private AppServer server;

    @After
    public void stopServer() {
        stop(server);
    }

    /** The themes screen with a picked photo, once the photo and list are in. */
    private FunThemesActivity start() throws Exception {
        if (server == null)
            server = serve(3);
        FunThemesActivity activity = Robolectric.buildActivity(FunThemesActivity.class, new Intent().putExtra("Uri", photo())).setup().get();
        // The photo layer and every theme thumbnail must exist before a test touches them.
        waitFor(() -> activity.imageOverlay != null && activity.galleryView.getChildCount() == activity.celebs.size());
        return activity;
    }

    /**
     * Draws one layer alone and reads its middle pixel, which tells which image it shows.
     */
    private static int centre(View layer) {
        Bitmap bitmap = Bitmap.createBitmap(layer.getWidth(), layer.getHeight(), Bitmap.Config.ARGB_8888);
        layer.draw(new Canvas(bitmap));
        return bitmap.getPixel(layer.getWidth() / 2, layer.getHeight() / 2);
    }

    @Test
    public void tutorialShowsOnTheFirstVisitOnly() throws Exception {
        FunThemesActivity first = start();
        assertEquals(View.VISIBLE, first.tutorialOverlay.getVisibility());
        first.findViewById(R.id.gotit).performClick();
        assertEquals(View.GONE, first.tutorialOverlay.getVisibility());
        // A second start in the same test no longer shows it, so the dismissal outlives the
        // activity.
        assertEquals(View.GONE, start().tutorialOverlay.getVisibility());
    }

    @Test
    public void listOffersTheLocalThemeFirstThenTheServersOnlyOnline() throws Exception {
        FunThemesActivity online = start();
        // Three items: the local theme, then two from the server, whose image URLs begin with its
        // address.
        assertEquals(3, online.galleryView.getAdapter().getItemCount());
        assertTrue(online.celebs.get(0).islocal);
        assertEquals(server.address() + "/service/facechanger/themes/Stars.png", online.celebs.get(2).image);
        // With no active network the next start gets only the local theme and a connection
        // message.
        shadowOf((ConnectivityManager) online.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        FunThemesActivity offline = start();
        assertEquals(1, offline.celebs.size());
        assertTrue(showsText(offline.getWindow().getDecorView(), "Unable to connect. Please check your internet connection"));
    }

    @Test
    public void themesStackOverThePhotoInOneLayerThatTheRadiosAndFingerMove() throws Exception {
        FunThemesActivity activity = start();
        tap(activity.galleryView, 0);
        assertTrue(((RadioButton) activity.findViewById(R.id.themeradio)).isChecked());
        View flag = activity.flagOverlay;
        int localCentre = centre(flag);
        tap(activity.galleryView, 1);
        // Another theme redraws the same flag layer rather than adding one, so the container keeps
        // two children.
        waitFor(() -> centre(flag) != localCentre);
        assertSame(flag, activity.flagOverlay);
        assertEquals(2, activity.container.getChildCount());

        activity.findViewById(R.id.imageradio).performClick();
        assertSame(activity.imageOverlay, activity.container.getChildAt(1));
        // A 30-pixel drag moves only the front layer, here the photo, while the flag stays put.
        touch(activity.container, 50, 50, 80, 50);
        assertEquals(30, activity.imageOverlay.getTranslationX(), 0.1);
        assertEquals(0, flag.getTranslationX(), 0.1);
        activity.findViewById(R.id.themeradio).performClick();
        // Index 1 is the last child, so it is drawn and touched on top.
        assertSame(flag, activity.container.getChildAt(1));
    }

    @Test
    public void saveNeedsAThemeThenWritesThePictureThatTheHomeScreenShows() throws Exception {
        FunThemesActivity activity = start();
        activity.findViewById(R.id.save_btn).performClick();
        // Saving with no theme chosen shows a message and starts nothing.
        waitFor(() -> showsText(activity.getWindow().getDecorView(), "Please select the Theme"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        tap(activity.galleryView, 0);
        activity.findViewById(R.id.save_btn).performClick();
        assertEquals(new ComponentName(activity, SaveActivity.class), shadowOf(activity).getNextStartedActivity().getComponent());
        int files = AppUtils.listValmeVelFiles().size();
        Robolectric.setupActivity(SaveActivity.class);
        assertEquals(files + 1, AppUtils.listValmeVelFiles().size());
        // A later save is the newest, so it is the one the home screen shows.
        Thread.sleep(5);
        // The 5 ms pause gives this file a larger millisecond name; its 40-pixel width then
        // identifies it in the home preview.
        MyApplication.sharedBitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        Robolectric.setupActivity(SaveActivity.class);
        ImageView preview = (ImageView) Robolectric.setupActivity(MainActivity.class).findViewById(R.id.viewPager);
        assertEquals(40, ((BitmapDrawable) preview.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void backAsksBeforeLeaving() throws Exception {
        FunThemesActivity activity = start();
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The neutral button closes the dialog and keeps the screen; the positive one finishes it.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        waitFor(() -> !dialog.isShowing());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(activity::isFinishing);
    }
}
