/*
 * Receives a remote theme image requested by ThemeItemListener and shows it as FunThemesActivity's
 * theme overlay. On completion it checks the theme radio button. On first use it creates
 * flagOverlay and adds it to the container; after that it swaps the existing overlay's bitmap, so
 * only one theme overlay exists. Failed or cancelled loads change nothing, leaving any earlier
 * theme in place.
 */
package com.valmevel.modify;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.RadioButton;

import com.valmevel.modify.facechange.views.FaceOverlayView;

class ThemeImageLoadListener
        implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener
{
    final ThemeItemListener parent;

    ThemeImageLoadListener(ThemeItemListener paramThemeItemListener) {

        parent = paramThemeItemListener;
    }

    @Override
    public void onLoadingStarted(String paramString, View paramView) {}

    @Override
    public void onLoadingComplete(String paramString, View paramView, Bitmap paramBitmap)
    {
        ((RadioButton)parent.activity.findViewById(R.id.themeradio)).setChecked(true);
        if(parent.activity.flagOverlay == null) {
            parent.activity.flagOverlay = new FaceOverlayView(parent.activity, paramBitmap, 0, 0, 100, 100, true);
            parent.activity.container.addView(parent.activity.flagOverlay);
        }
        else
        {
            parent.activity.flagOverlay.setBitmap(paramBitmap);
        }
    }

    @Override
    public void onLoadingFailed(String paramString, View paramView, com.nostra13.universalimageloader.core.assist.FailReason paramFailReason) {}

    @Override
    public void onLoadingCancelled(String paramString, View paramView) {}
}
