/*
 * Click handler for the "Yes" button of FunThemesActivity's exit confirmation dialog; it finishes
 * the activity that built the dialog.
 */
package com.valmevel.modify;

import android.content.DialogInterface;

class FinishListener
 implements DialogInterface.OnClickListener
{
 final FunThemesActivity activity;

 FinishListener(FunThemesActivity paramFunThemesActivity) {
     activity = paramFunThemesActivity;
 }

 @Override
 public void onClick(DialogInterface paramDialogInterface, int paramInt)
 {
  activity.finish();
 }
}
