/*
 * Turns the picked photo into a grey pencil sketch and shows it as one fixed, full-frame layer,
 * which the shared save button then captures.
 */
package com.valmevel.modify.sketch;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.valmevel.modify.PhotoEditorActivity;
import com.valmevel.modify.facechange.views.FaceOverlayView;

/**
 * Turns the photo into a pencil sketch.
 */
public class ImageEditingActivity extends PhotoEditorActivity
{
    @Override
    protected void showPhoto(Bitmap paramBitmap)
    {
        frame.addView(new FaceOverlayView(this, sketch(paramBitmap), 0, 0, 100, 100, false));
    }

    /**
     * Grey, inverted and blurred, then colour-dodged with the grey: flat areas turn white and
     * edges stay as dark strokes.
     */
    static Bitmap sketch(Bitmap photo)
    {
        int w = photo.getWidth(), h = photo.getHeight();
        int[] pixels = new int[w * h];
        photo.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] grey = new int[pixels.length];
        int[] inverted = new int[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            // The weights sum to 1000, so white stays 255; pure red gives 76 and pure blue 29.
            grey[i] = (Color.red(pixels[i]) * 299 + Color.green(pixels[i]) * 587 + Color.blue(pixels[i]) * 114) / 1000;
            inverted[i] = 255 - grey[i];
        }
        // A fiftieth of the shorter side, at least 2: a 200-pixel photo gets 4.
        int radius = Math.max(2, Math.min(w, h) / 50);
        // A row pass then a column pass makes a square box blur.
        int[] blurred = blur(blur(inverted, w, h, radius, false), w, h, radius, true);
        for (int i = 0; i < pixels.length; i++) {
            // Flat red: grey 76, inverted and blurred 179, so 76*255/76 gives white; blurred 255
            // would divide by zero and is taken as white.
            int v = blurred[i] == 255 ? 255 : Math.min(255, grey[i] * 255 / (255 - blurred[i]));
            pixels[i] = Color.rgb(v, v, v);
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }

    /** A box blur along the rows, or along the columns when vertical. */
    private static int[] blur(int[] values, int w, int h, int radius, boolean vertical)
    {
        int[] out = new int[values.length];
        for (int y = 0; y < h; y++)
            for (int x = 0; x < w; x++) {
                int sum = 0, count = 0;
                for (int d = -radius; d <= radius; d++) {
                    int xx = vertical ? x : x + d, yy = vertical ? y + d : y;
                    if (xx >= 0 && xx < w && yy >= 0 && yy < h) {
                        sum += values[yy * w + xx];
                        count++;
                    }
                }
                // count is never zero, since d=0 is always inside; at x=0 with radius 4 only 5
                // values are averaged.
                out[y * w + x] = sum / count;
            }
        return out;
    }
}
