/*
 * Lists recent searches and reports back through two callbacks, one for taps and one for
 * emptiness. The constructor and setData each report emptiness at once. Each Holder keeps the
 * string from its latest bind, so the click listener set once at creation passes the current row's
 * text even after recycling.
 */
package com.cydatix.monanngon.nauanngon.ui.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydatix.monanngon.nauanngon.R;

import java.util.ArrayList;

/**
 * Recent searches, in the order given. NoItem hears true whenever the adapter is given an empty
 * list and false otherwise, so the caller can hide the whole recent section.
 */
public class RecentAdapter extends RecyclerView.Adapter<RecentAdapter.Holder> {
    private ArrayList<String> recents;
    private Context context;
    private ClickItem clickItem;
    private NoItem noItem;

    public RecentAdapter(ArrayList<String> recents, Context context, ClickItem clickItem, NoItem noItem) {
        this.recents = recents;
        this.context = context;
        this.clickItem = clickItem;
        this.noItem = noItem;
        // This runs in the constructor, so noItem and recents must both be non-null; an empty list
        // reports true before any row is drawn.
        noItem.onNoItem(recents.isEmpty());
    }

    public void setData(ArrayList<String> recents) {
        this.recents = recents;
        // The reference is replaced, so the caller's previous list is no longer read.
        notifyDataSetChanged();
        // Told here and not from a layout pass: a hidden list is not laid out again.
        noItem.onNoItem(recents.isEmpty());
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recent_search, viewGroup, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.bind(recents.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return recents != null ? recents.size() : 0;
    }

    public class Holder extends RecyclerView.ViewHolder {
        public TextView tvRecent;
        /**
         * This is overwritten on every bind, so it always holds the text currently shown.
         */
        private String recent;

        public Holder(View itemView) {
            super(itemView);
            tvRecent = itemView.findViewById(R.id.tvRecent);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The field is read when the tap happens, not when the listener is made.
                    clickItem.onClickItem(recent);
                }
            });
        }

        public void bind(String recent) {
            this.recent = recent;
            tvRecent.setText(recent);
        }
    }

    public interface ClickItem {
        void onClickItem(String string);
    }

    public interface NoItem {
        void onNoItem(boolean isEmpty);
    }
}
