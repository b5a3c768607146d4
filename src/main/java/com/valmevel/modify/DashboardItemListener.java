package com.valmevel.modify;

import android.view.View;

/**
 * A tap on the home grid picks an image under the tapped feature's request code.
 */
class DashboardItemListener
        implements RecyclerClickListener
{
    // By grid position: sketch, changer (crop), masks, theme, as onActivityResult routes them.
    private static final int[] REQUEST_CODES = {3, 1, 2, 4};

    final MainActivity activity;

    DashboardItemListener(MainActivity paramMainActivity) {
        activity = paramMainActivity;
    }

    @Override
    public void onItemClick(View paramView, int paramInt)
    {
        activity.requestImagePick(REQUEST_CODES[paramInt]);
    }

    @Override
    public void onItemLongClick(View paramView, int paramInt) {}
}
