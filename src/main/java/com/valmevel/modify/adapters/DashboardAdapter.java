package com.valmevel.modify.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valmevel.modify.MainActivity;

/**
 * The home grid: one item a feature, showing its icon.
 */
public class DashboardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    final MainActivity activity;

    public DashboardAdapter(MainActivity paramMainActivity) {
        activity = paramMainActivity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Two rows of icons leave room above them for the newest saved picture.
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (100 * parent.getResources().getDisplayMetrics().density)));
        return new RecyclerView.ViewHolder(imageView) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ImageView) holder.itemView).setImageResource(activity.featureIcons[position]);
    }

    @Override
    public int getItemCount() {
        return activity.featureIcons.length;
    }
}
