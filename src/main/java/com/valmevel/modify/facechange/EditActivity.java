package com.valmevel.modify.facechange;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.valmevel.modify.PhotoEditorActivity;
import com.valmevel.modify.R;
import com.valmevel.modify.facechange.views.FaceOverlayView;

/**
 * Puts a mask over the photo; the user drags the mask onto the face.
 */
public class EditActivity extends PhotoEditorActivity
{
    @Override
    protected void showPhoto(Bitmap paramBitmap)
    {
        frame.addView(new FaceOverlayView(this, paramBitmap, 0, 0, 100, 100, false));
        frame.addView(new FaceOverlayView(this, BitmapFactory.decodeResource(getResources(), R.drawable.mask), 30, 20, 70, 60, true));
    }
}
