/*
 * Drives each editor activity from a generated two-colour photo to the save button and checks
 * pixels of the bitmap handed on through MyApplication.sharedBitmap.
 */
package com.valmevel.modify;

import static com.valmevel.modify.HostSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.graphics.*;
import android.net.*;

import com.valmevel.modify.facechange.EditActivity;
import com.valmevel.modify.faceswap.SaveActivity;
import com.valmevel.modify.faceswap.cropimage.CropImage;
import com.valmevel.modify.sketch.ImageEditingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;

/** Each editor, from a picked photo, hands its picture to the save screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorsTest {

    private static Bitmap saved(Class<? extends PhotoEditorActivity> editor, Intent intent) throws Exception {
        PhotoEditorActivity activity = Robolectric.buildActivity(editor, intent).setup().get();
        // The photo loads asynchronously, so the frame gains its first layer only after the loader
        // answers.
        waitFor(() -> activity.frame.getChildCount() > 0);
        activity.findViewById(R.id.save_btn).performClick();
        // Only the start request is recorded; SaveActivity is not run here, so no file is written.
        assertEquals(new ComponentName(activity, SaveActivity.class), shadowOf(activity).getNextStartedActivity().getComponent());
        return MyApplication.sharedBitmap;
    }

    @Test
    public void sketchTurnsFlatAreasWhiteAndEdgesIntoGreyStrokes() throws Exception {
        Bitmap sketch = saved(ImageEditingActivity.class, new Intent().putExtra("Uri", photo()));
        int w = sketch.getWidth(), h = sketch.getHeight();
        // A quarter across is inside the flat red half, which the colour dodge turns white.
        assertEquals(Color.WHITE, sketch.getPixel(w / 4, h / 2));
        int edge = sketch.getPixel(w / 2 + 2, h / 2);
        // Just right of the red-blue boundary the sketch is a grey stroke: equal red and blue,
        // darker than 200.
        assertTrue(Color.red(edge) < 200 && Color.red(edge) == Color.blue(edge));
    }

    @Test
    public void maskStandsOverThePhoto() throws Exception {
        Bitmap picture = saved(EditActivity.class, new Intent().putExtra("Uri", photo()));
        int w = picture.getWidth(), h = picture.getHeight();
        // Two-fifths down lies inside the mask's 20 to 60 percent band; seven-tenths lies below
        // it, where the photo's red left half shows.
        assertEquals(0xFF212121, picture.getPixel(w / 2, h * 2 / 5));
        assertEquals(Color.RED, picture.getPixel(w / 2 - 20, h * 7 / 10));
    }

    @Test
    public void cropTakesTheSquareFrameScaledOrNot() throws Exception {
        String photo = photo();
        // A null image-path sends photoUri to image-uri; with scale the photo fills the square, so
        // its halves land at a quarter and three quarters across.
        Bitmap scaled = saved(CropImage.class, new Intent().putExtra("image-path", (String) null)
                .putExtra("image-uri", Uri.parse(photo)).putExtra("scale", true));
        int side = scaled.getWidth();
        assertEquals(side, scaled.getHeight());
        assertEquals(Color.RED, scaled.getPixel(side / 4, side / 2));
        assertEquals(Color.BLUE, scaled.getPixel(side * 3 / 4, side / 2));

        // The path wins over the URI; unscaled, the 200-pixel photo fills only a part of the frame.
        Bitmap unscaled = saved(CropImage.class, new Intent().putExtra("image-path", Uri.parse(photo).getPath())
                .putExtra("image-uri", Uri.parse("file:///missing.png")));
        // At natural size x=150 is in the photo's blue half, and side-10 lies beyond its 200
        // pixels.
        assertEquals(Color.BLUE, unscaled.getPixel(150, 100));
        assertEquals(Color.WHITE, unscaled.getPixel(side - 10, 100));
    }
}
