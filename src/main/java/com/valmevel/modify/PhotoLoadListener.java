/*
 * Bridge from the image loader to an editor: the loaded photo's bitmap goes to the editor's
 * showPhoto, which fills its frame.
 */
package com.valmevel.modify;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Receives an editor's photo from the image loader.
 */
class PhotoLoadListener
        extends SimpleImageLoadingListener
{
    final PhotoEditorActivity activity;

    PhotoLoadListener(PhotoEditorActivity paramPhotoEditorActivity) {
        activity = paramPhotoEditorActivity;
    }

    @Override
    public void onLoadingComplete(String paramString, View paramView, Bitmap paramBitmap)
    {
        // Failed or cancelled loads fall to the no-op parent methods, so the frame stays empty.
        activity.showPhoto(paramBitmap);
    }
}
