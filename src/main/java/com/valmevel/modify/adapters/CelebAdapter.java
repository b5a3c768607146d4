/*
 * Adapter for the theme strip: each theme gets a bare ImageView, filled from a drawable for the
 * local theme and through the image loader for a server theme.
 */
package com.valmevel.modify.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.valmevel.modify.sketch.models.celeb;

import java.util.ArrayList;

/**
 * The theme list: a thumbnail a theme.
 */
public class CelebAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    final ArrayList<celeb> celebs;

    public CelebAdapter(ArrayList<celeb> paramArrayList) {
        celebs = paramArrayList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setAdjustViewBounds(true);
        imageView.setPadding(8, 8, 8, 8);
        // Full height, wrap width and adjusted bounds let each thumbnail's width follow the
        // strip's height at the image's proportions; the 8 of padding is raw pixels.
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // ViewHolder is abstract, so an empty anonymous subclass is made.
        return new RecyclerView.ViewHolder(imageView) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A local theme's image must parse as an int, or binding throws NumberFormatException.
        celeb theme = celebs.get(position);
        // The local theme's image is a drawable id written as text; the others are URLs.
        if (theme.islocal)
            ((ImageView) holder.itemView).setImageResource(Integer.parseInt(theme.image));
        else
            ImageLoader.getInstance().displayImage(theme.image, (ImageView) holder.itemView);
    }

    @Override
    public int getItemCount() {
        return celebs.size();
    }
}
