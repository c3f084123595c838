/*
 * Lists categories in a RecyclerView using one cell layout. The inner Holder fills in the name, a
 * count label and an avatar image for each category, and opens the category detail screen on tap.
 * The context field feeds inflation, image loading and navigation, and setContext replaces it for
 * later work.
 */
package com.cydatix.monanngon.nauanngon.ui.home.adapter.second;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cydatix.monanngon.nauanngon.R;
import com.cydatix.monanngon.nauanngon.model.Category;
import com.cydatix.monanngon.nauanngon.ui.categorydetail.view.CategoryDetailFoodActivity;

import java.util.ArrayList;

public class SecondCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is the only view type, and getItemViewType returns it for every position, so the check
     * in onBindViewHolder always passes.
     */
    private static int TYPE_NEW = 0;
    private Context context;
    private ArrayList<Category> categories;

    public SecondCategoryAdapter(ArrayList<Category> categories, Context context) {
        this.categories = categories;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_category_home, viewGroup, false);
        return new Holder(view);
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_NEW;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Any failure while binding, such as a null category, is printed and the cell keeps its
        // previous content.
        try {
            if (getItemViewType(position) == TYPE_NEW) {
                ((Holder) holder).bind(categories.get(position), position);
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
            // The listener reads category at tap time, so it opens the category from the holder's
            // latest bind.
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
            // The default label uses parentheses, so 12 posts gives "(12 món ăn)". The listed ids
            // swap only the word, so id "93" with 12 posts shows "(12 công thức)", and unlisted
            // ids keep the default.
            tvCount.setText("(" + category.getPostCount() + " món ăn)");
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


            // The avatar comes from a fixed remote folder, named by the category id with ".jpg"
            // added.
            Glide.with(context).load("https://recipes.example/FoodImage/CategoryAvatar/" + category.getId() + ".jpg").into(imgAvatar);
        }
    }

}
