/*
 * Pages through recent posts in a ViewPager, building each page view on demand. instantiateItem
 * inflates a card with a cover image, a title, a note marker and a like/unlike pair. It checks the
 * local database to decide which button shows and wires up the taps. The cover opens the detail
 * screen, and the buttons add or remove the post from favourites and broadcast a LoveDataChange
 * event. The inflated view itself is the page key that isViewFromObject and destroyItem rely on.
 */
package com.cydatix.monanngon.nauanngon.ui.home.adapter.second;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.cydatix.monanngon.nauanngon.FoodApplication;
import com.cydatix.monanngon.nauanngon.R;
import com.cydatix.monanngon.nauanngon.event.LoveDataChange;
import com.cydatix.monanngon.nauanngon.model.Favorite;
import com.cydatix.monanngon.nauanngon.model.Post;
import com.cydatix.monanngon.nauanngon.ui.detail.view.DetailFoodActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class SecondRecentAdapter extends PagerAdapter {
    private Context context;
    private ArrayList<Post> post;


    public SecondRecentAdapter(Context context, ArrayList<Post> post) {
        this.context = context;
        this.post = post;
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The view is inflated without a parent and is attached to container only at the end of
        // this method.
        View view = LayoutInflater.from(context).inflate(R.layout.item_second_recent, null);
        ImageView imageCover = view.findViewById(R.id.image_cover);
        ImageView btnLike = view.findViewById(R.id.btnLike);
        ImageView btnUnLike = view.findViewById(R.id.btnUnLike);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        View viewNote = view.findViewById(R.id.viewNote);
        // The placeholder and the error image are both a plain primary-colour fill. The listener
        // returns false in both callbacks, so Glide still applies its normal result to imageCover.
        Glide.with(context).load(post.get(position).getThumb()).placeholder(new ColorDrawable(ContextCompat.getColor(context, R.color.colorPrimary))).error(new ColorDrawable(ContextCompat.getColor(context, R.color.colorPrimary))).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        }).into(imageCover);

        imageCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is fixed when the page is built, and the post at that index is read
                // from the list at tap time.
                DetailFoodActivity.openScreen(context, post.get(position));
            }
        });

        btnLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnLike.setVisibility(View.GONE);
                btnUnLike.setVisibility(View.VISIBLE);
                // Converts the Post into a Favorite by serialising it to JSON and reading it back,
                // which copies the fields whose JSON names match.
                Favorite fa = new Gson().fromJson(new Gson().toJson(post.get(position)), Favorite.class);
                FoodApplication.get().getDatabase().foodDao().insertFavorite(fa);
                // The event is posted after the database write, so subscribers that reload
                // favourites see the change.
                EventBus.getDefault().post(new LoveDataChange());
            }
        });
        btnUnLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnLike.setVisibility(View.VISIBLE);
                btnUnLike.setVisibility(View.GONE);
                Favorite fa = new Gson().fromJson(new Gson().toJson(post.get(position)), Favorite.class);
                FoodApplication.get().getDatabase().foodDao().deleteFavorite(fa);
                EventBus.getDefault().post(new LoveDataChange());
            }
        });
        tvTitle.setText(post.get(position).getTitle());

        // A null result means the post's uuid is not stored as a favourite, so the like button
        // shows; otherwise the unlike button shows.
        Favorite f = FoodApplication.get().getDatabase().foodDao().checkFavorite(post.get(position).getUuid());
        try {
            if (f == null) {
                btnLike.setVisibility(View.VISIBLE);
                btnUnLike.setVisibility(View.GONE);
            } else {
                btnLike.setVisibility(View.GONE);
                btnUnLike.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The note marker shows only for a non-null, non-empty note.
            if (post.get(position).getNote() != null && !post.get(position).getNote().isEmpty()) {
                viewNote.setVisibility(View.VISIBLE);
            } else {
                viewNote.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The returned view is the page key: isViewFromObject compares it by identity and
        // destroyItem removes it.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        try {
            // A null list makes size() throw, which is caught and reported as zero pages.
            return post.size();
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
