package com.valmevel.modify;

import android.view.View;

/**
 * What a RecyclerTouchListener reports: the tapped or long-pressed item and its adapter position.
 */
interface RecyclerClickListener
{
    void onItemClick(View paramView, int paramInt);

    void onItemLongClick(View paramView, int paramInt);
}
