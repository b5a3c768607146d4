/*
 * Sends the app's store link as plain text with ACTION_SEND; the chooser titled Share via lets the
 * user pick the target app each time, even if a default is set.
 */
package com.valmevel.modify;

import android.content.Intent;
import android.view.View;

/**
 * Shares the app's store link as text, through a chooser.
 */
class ShareClickListener
        implements View.OnClickListener
{
    final MainActivity activity;

    ShareClickListener(MainActivity paramMainActivity) {
        activity = paramMainActivity;
    }

    @Override
    public void onClick(View paramView)
    {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, AppUtils.storeLink(activity));
        activity.startActivity(Intent.createChooser(intent, "Share via"));
    }
}
