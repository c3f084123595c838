/*
 * Lists categories in a RecyclerView, mixing normal category cells with ad cells. getItemViewType
 * reads each item's isAds flag, and onCreateViewHolder inflates the matching layout.
 * onBindViewHolder then passes the item either to the inner Holder or to an AdsViewHolder
 * stretched across the full grid width. Holder fills in the name, count label and avatar, and
 * opens the category screen on tap. The context field is used for inflation, image loading and
 * navigation, so setContext changes all later work.
 */
package com.cydatix.monanngon.nauanngon.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.cydatix.monanngon.nauanngon.R;
import com.cydatix.monanngon.nauanngon.model.Category;
import com.cydatix.monanngon.nauanngon.ui.categorydetail.view.CategoryDetailFoodActivity;
import com.cydatix.monanngon.nauanngon.ui.home.adapter.second.AdsViewHolder;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and matched when creating and binding holders;
     * an item with isAds set gets TYPE_ADS.
     */
    private static int TYPE_NEW = 0;
    private static int TYPE_ADS = 1;
    private Context context;
    private ArrayList<Category> categories;

    public CategoryAdapter(ArrayList<Category> categories, Context context) {
        this.categories = categories;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        // Any type other than TYPE_NEW falls through to the ad layout.
        if (type == TYPE_NEW) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_cat, viewGroup, false);
            return new Holder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_ads, viewGroup, false);
            return new AdsViewHolder(view, context);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (categories.get(position).isAds) {
            return TYPE_ADS;
        } else {
            return TYPE_NEW;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            if (getItemViewType(position) == TYPE_NEW) {
                ((Holder) holder).bind(categories.get(position), position);
            } else {
                ((AdsViewHolder) holder).bind(R.layout.ad_unified_2);
                // The cast assumes the list uses a StaggeredGridLayoutManager, and setFullSpan
                // makes the ad span every column. If the cast or a bind fails, the catch below
                // prints the error and the cell keeps its previous content.
                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
                layoutParams.setFullSpan(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty.
        return categories != null ? categories.size() : 0;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public class Holder extends RecyclerView.ViewHolder {
        public ImageView imgAvatar;
        public TextView tvName;
        public TextView tvCount;
        private Category category;


        public Holder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvCount = itemView.findViewById(R.id.tvCount);
            imgAvatar = itemView.findViewById(R.id.imgAvatar);
            // The listener reads category when tapped, so a recycled holder opens the item from
            // its most recent bind.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CategoryDetailFoodActivity.openScreen(context, category);
                }
            });

        }

        public void bind(Category category, int position) {
            this.category = category;
            tvName.setText(category.getName());
            // This is the default label, so a post count of 12 gives "12 món ăn". The listed ids
            // replace it, so id "17" with 12 posts shows "(12 mẹo)", while other ids keep the
            // default.
            tvCount.setText(category.getPostCount() + " món ăn");
            // Some categories hold recipes, tips or articles rather than dishes
            switch (category.getId()) {
                case "17":
                    tvCount.setText("(" + category.getPostCount() + " mẹo)");
                    break;
                case "4":
                case "6":
                case "8":
                case "12":
                case "14":
                case "82":
                case "93":
                    tvCount.setText("(" + category.getPostCount() + " công thức)");
                    break;
                case "20":
                    tvCount.setText("(" + category.getPostCount() + " bài)");

            }

            // The avatar is loaded from a fixed remote folder plus the category id and ".jpg", so
            // each picture depends only on the id.
            Glide.with(context).load("https://recipes.example/FoodImage/CategoryAvatar/" + category.getId() + ".jpg").into(imgAvatar);
        }
    }

}
