/*
 * Click handler that opens the app's store page in a viewer, but first checks for a connection
 * and, when offline, shows a short Snackbar on the clicked view instead.
 */
package com.valmevel.modify;

import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.Snackbar;
import android.view.View;

/**
 * Feedback goes to the app's store page, which needs a connection.
 */
class ConnectivityClickListener
        implements View.OnClickListener
{
    final MainActivity activity;

    ConnectivityClickListener(MainActivity paramMainActivity) {
        activity = paramMainActivity;
    }

    @Override
    public void onClick(View paramView)
    {
        // Returning here keeps the store intent from starting with no network.
        if (!AppUtils.isNetworkConnected(activity))
        {
            Snackbar.make(paramView, "Unable to connect. Please check your internet connection", Snackbar.LENGTH_SHORT).show();
            return;
        }
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppUtils.storeLink(activity))));
    }
}
