/*
 * Raises the photo overlay when the image radio is checked and the theme overlay for any other
 * choice. An overlay that is still null, not yet loaded or picked, is skipped.
 */
package com.valmevel.modify;

import android.widget.RadioGroup;

class ThemeRadioListener
  implements RadioGroup.OnCheckedChangeListener
{
  final FunThemesActivity activity;

  ThemeRadioListener(FunThemesActivity paramFunThemesActivity) {
    activity = paramFunThemesActivity;
  }

  @Override
  public void onCheckedChanged(RadioGroup paramRadioGroup, int paramInt)
  {
    if (paramInt == R.id.imageradio) {
      if (this.activity.imageOverlay != null)
        this.activity.imageOverlay.bringToFront();
    }
    else if(this.activity.flagOverlay != null)
      this.activity.flagOverlay.bringToFront();
  }
}
