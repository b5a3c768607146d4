/*
 * Button handler that starts a view intent for the app's store page from the context handed to its
 * constructor.
 */
package com.valmevel.modify;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * The force-update dialog's button: opens the app's store page.
 */
class UpdateClickListener
        implements View.OnClickListener
{
    final Context context;

    UpdateClickListener(MainActivity paramMainActivity, Context paramContext) {
        context = paramContext;
    }

    @Override
    public void onClick(View paramView)
    {
        // The same store link serves sharing and feedback.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppUtils.storeLink(context))));
    }
}
