/*
 * Shows suggested search tags from a list held by reference and passes the tapped tag's text to
 * the caller's ClickItem. Each holder's listener is set once in its constructor and reads the tag
 * stored by the latest bind, so a recycled row reports its current text.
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
 * Suggested search tags. The list is the caller's own: it refills it and notifies this adapter.
 */
public class TagAdapter extends RecyclerView.Adapter<TagAdapter.Holder> {
    private Context context;
    private ArrayList<String> tags;
    private ClickItem clickItem;

    public TagAdapter(Context context, ArrayList<String> tags, ClickItem clickItem) {
        this.context = context;
        // The list is not copied, so the caller's changes show once it notifies the adapter.
        this.tags = tags;
        this.clickItem = clickItem;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_tag, viewGroup, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.bind(tags.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return tags != null ? tags.size() : 0;
    }

    public class Holder extends RecyclerView.ViewHolder {
        public TextView tvTag;
        private String tag;

        public Holder(View itemView) {
            super(itemView);
            tvTag = itemView.findViewById(R.id.tvTag);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tag is read at tap time, so it is the one from the latest bind.
                    clickItem.onClickItem(tag);
                }
            });
        }

        public void bind(String tag) {
            this.tag = tag;
            tvTag.setText(tag);
        }
    }

    public interface ClickItem {
        void onClickItem(String tag);
    }
}
