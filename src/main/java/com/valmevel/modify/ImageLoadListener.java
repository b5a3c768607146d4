/*
 * Receives the user's photo from the image loader for FunThemesActivity and places it on screen.
 * When loading completes, it wraps the bitmap in a FaceOverlayView, stores it as imageOverlay for
 * ThemeRadioListener and adds it to the container. Started, failed and cancelled loads are
 * ignored, so after a failed load imageOverlay stays null.
 */
package com.valmevel.modify;

import android.graphics.Bitmap;
import android.view.View;

import com.valmevel.modify.facechange.views.FaceOverlayView;

class ImageLoadListener
  implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener
{
  final FunThemesActivity activity;

  ImageLoadListener(FunThemesActivity paramFunThemesActivity) {
    activity = paramFunThemesActivity;
  }

  @Override
  public void onLoadingStarted(String paramString, View paramView) {}

  @Override
  public void onLoadingComplete(String paramString, View paramView, Bitmap paramBitmap)
  {
    this.activity.imageOverlay = new FaceOverlayView(this.activity, paramBitmap, 0, 0, 100, 100, true);
    this.activity.container.addView(this.activity.imageOverlay);
  }

  @Override
  public void onLoadingFailed(String paramString, View paramView, com.nostra13.universalimageloader.core.assist.FailReason paramFailReason) {}

  @Override
  public void onLoadingCancelled(String paramString, View paramView) {}
}
