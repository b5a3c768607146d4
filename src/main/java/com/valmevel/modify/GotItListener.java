/*
 * Hides FunThemesActivity's first-visit tutorial overlay when its "got it" button is tapped.
 */
package com.valmevel.modify;

import android.view.View;

class GotItListener
  implements View.OnClickListener
{
  final FunThemesActivity activity;

  GotItListener(FunThemesActivity paramFunThemesActivity) {
    activity = paramFunThemesActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    this.activity.tutorialOverlay.setVisibility(View.GONE);
  }
}
