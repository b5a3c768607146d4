/*
 * Handles taps on the theme gallery. Position 0 is decoded straight from the flag drawable and
 * applied at once. Any other position logs an analytics event with the theme's name and asks the
 * image loader for its image. ThemeImageLoadListener then applies that image when it arrives. Both
 * paths keep a single flagOverlay, creating it on first use and replacing its bitmap afterwards.
 */
package com.valmevel.modify;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.RadioButton;

import com.valmevel.modify.facechange.views.FaceOverlayView;

class ThemeItemListener
  implements RecyclerClickListener
{
  final FunThemesActivity activity;

  ThemeItemListener(FunThemesActivity paramFunThemesActivity) {
    activity = paramFunThemesActivity;
  }

  @Override
  public void onItemClick(View paramView, int paramInt)
  {
    // Position 0 is the bundled entry, inserted first both offline and by CelebLoadTask. Its image
    // field holds a resource id, not a URL, so it is decoded here instead of going through the
    // loader.
    if (paramInt == 0)
    {
      AppUtils.sendEvent(this.activity.tracker, "ApplyTheme", "click", "flag");
      ((RadioButton)this.activity.findViewById(R.id.themeradio)).setChecked(true);
      if(this.activity.flagOverlay == null) {
        this.activity.flagOverlay = new FaceOverlayView(this.activity, BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.flag), 0, 0, 100, 100, true);
        this.activity.container.addView(this.activity.flagOverlay);
      }
      else
      {
        this.activity.flagOverlay.setBitmap(BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.flag));
      }
      return;
    }
    // The tapped position indexes celebs directly, so the adapter must list items in the same
    // order.
    AppUtils.sendEvent(this.activity.tracker, "ApplyTheme", "click", this.activity.celebs.get(paramInt).name);
    this.activity.imageLoader.loadImage(this.activity.celebs.get(paramInt).image, new ThemeImageLoadListener(this));
  }

  @Override
  public void onItemLongClick(View paramView, int paramInt)
  {
  }
}
