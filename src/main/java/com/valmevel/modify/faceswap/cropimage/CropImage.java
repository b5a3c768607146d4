package com.valmevel.modify.faceswap.cropimage;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.valmevel.modify.PhotoEditorActivity;
import com.valmevel.modify.facechange.views.FaceOverlayView;

import java.io.File;

/**
 * Crops the photo to a square frame: the user drags the photo until the face sits in it.
 */
public class CropImage extends PhotoEditorActivity
{
    @Override
    protected void onCreate(Bundle paramBundle)
    {
        super.onCreate(paramBundle);
        int side = getResources().getDisplayMetrics().widthPixels;
        frame.setLayoutParams(new LinearLayout.LayoutParams(side, side));
    }

    /** "image-path" when it is given, else the picked "image-uri". */
    @Override
    protected String photoUri()
    {
        String path = getIntent().getStringExtra("image-path");
        return path != null ? Uri.fromFile(new File(path)).toString() : getIntent().getParcelableExtra("image-uri").toString();
    }

    // Without "scale" the photo keeps its own size and the frame shows a part of it.
    @Override
    protected void showPhoto(Bitmap paramBitmap)
    {
        FaceOverlayView photo = new FaceOverlayView(this, paramBitmap, 0, 0, 100, 100, true);
        if (!getIntent().getBooleanExtra("scale", false))
            photo.setLayoutParams(new FrameLayout.LayoutParams(paramBitmap.getWidth(), paramBitmap.getHeight()));
        frame.addView(photo);
    }
}
