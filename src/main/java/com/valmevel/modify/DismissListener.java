/*
 * Click handler for the "No" button of FunThemesActivity's exit dialog; it only dismisses the
 * dialog, so the activity stays open.
 */
package com.valmevel.modify;

import android.content.DialogInterface;

class DismissListener
        implements DialogInterface.OnClickListener
{
    final FunThemesActivity activity;

    DismissListener(FunThemesActivity paramFunThemesActivity) {
        activity = paramFunThemesActivity;
    }

    @Override
    public void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
        paramDialogInterface.dismiss();
    }
}
