package com.cydatix.monanngon.nauanngon.ui.home.adapter.second;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder for ad rows. The row's root (layout_ads) is the container the ad layout goes into.
 */
public class AdsViewHolder extends RecyclerView.ViewHolder {
    private Context context;

    public AdsViewHolder(View itemView, Context context) {
        super(itemView);
        // A null context falls back to the row's own.
        this.context = context != null ? context : itemView.getContext();
    }

    public void bind(int layoutRes) {
        ViewGroup container = (ViewGroup) itemView;
        // A recycled row already holds an ad, so it is replaced rather than added again.
        container.removeAllViews();
        LayoutInflater.from(context).inflate(layoutRes, container, true);
    }
}
