/*
 * Shows up to five posts as rows, each with a title, a Glide-loaded thumbnail, a note icon and a
 * like/unlike button pair. The constructors fill the shared post list, context and optional
 * FoodDataChange listener. The row holders read all of these when they bind and when they are
 * tapped. Whether a post is a favorite is read from the app database's food DAO at bind time.
 * Pressing like or unlike writes the post into the favorites table or removes it, then posts a
 * LoveDataChange on the default EventBus so listeners can refresh.
 */
package com.cydatix.monanngon.nauanngon.ui.home.adapter.second

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.cydatix.monanngon.nauanngon.FoodApplication
import com.cydatix.monanngon.nauanngon.R
import com.cydatix.monanngon.nauanngon.common.foodutil.toGone
import com.cydatix.monanngon.nauanngon.common.foodutil.toVisible
import com.cydatix.monanngon.nauanngon.event.LoveDataChange
import com.cydatix.monanngon.nauanngon.lisener.FoodDataChange
import com.cydatix.monanngon.nauanngon.model.Favorite
import com.cydatix.monanngon.nauanngon.model.Post
import com.cydatix.monanngon.nauanngon.ui.detail.view.DetailFoodActivity

import org.greenrobot.eventbus.EventBus

class SecondContent3Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private var context: Context? = null
    /**
     * Read-only (out-projected) list that both the adapter and every ViewHolder index into.
     * Positions are never checked against its size, so it must not shrink below the shown count
     * without a notify call.
     */
    private var post: MutableList<out Post>? = null
    /**
     * getItemViewType always returns this, so every row goes through bindItem.
     */
    private var TYPE_ITEM = 0
    private var foodDataChange: FoodDataChange? = null

    /**
     * Leaves context and post null, so getItemCount falls into its catch branch and returns 0.
     */
    constructor() {}
    constructor(context: Context, datas: MutableList<out Post>, foodDataChange: FoodDataChange) {
        this.context = context
        post = datas
        this.foodDataChange = foodDataChange
    }

    /**
     * No listener is set here, so the safe calls in getItemCount skip onDataChange.
     */
    constructor(context: Context?, datas: MutableList<out Post>) {
        this.context = context
        post = datas
    }

    override fun getItemViewType(position: Int): Int {
        return TYPE_ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_second_content_3, parent, false)
        )
    }

    /**
     * A non-empty list yields at most five rows, never more than it holds (12 posts give 5 rows).
     * Every count query fires onDataChange: false when posts exist, true when the list is empty or
     * null.
     */
    override fun getItemCount(): Int {
        return try {
            if (post!!.isNotEmpty()) {
                foodDataChange?.onDataChange(false)
                minOf(5, post!!.size)
            } else {
                foodDataChange?.onDataChange(true)
                0
            }
        }catch (e:Exception){
            foodDataChange?.onDataChange(true)
            0
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any failure while binding, such as a null context at Glide.with, is only printed, and
        // the row keeps whatever it had already set.
        try {
            if (getItemViewType(position) == TYPE_ITEM) {
                (holder as ViewHolder).bindItem(position)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * Set by bindItem and read only when the row is clicked, so a tap opens the post last
         * bound to this holder. Before any bind it is 0.
         */
        private var position: Int? = 0

        init {
            itemView.setOnClickListener {
                DetailFoodActivity.openScreen(
                    context,
                    post!![position!!]
                )
            }
        }

        fun bindItem(position: Int) {
            this.position = position
            itemView.findViewById<TextView>(R.id.tvName).text = post!![position].title
            Glide.with(context!!)
                .load(post!![position].thumb)
                .into(itemView.findViewById<ImageView>(R.id.imgAvatar))
            // A null lookup means the post is not a favorite, so only the like button shows.
            // Otherwise only the unlike button shows.
            if(FoodApplication.get().database.foodDao().checkFavorite(post!![position].uuid) == null){
                itemView.findViewById<ImageView>(R.id.btnLike).toVisible()
                itemView.findViewById<ImageView>(R.id.btnUnLike).toGone()
            }else{
                itemView.findViewById<ImageView>(R.id.btnLike).toGone()
                itemView.findViewById<ImageView>(R.id.btnUnLike).toVisible()
            }
            // Listeners are replaced on every bind and capture that bind's position, so a recycled
            // holder acts on its current post.
            itemView.findViewById<ImageView>(R.id.btnLike).setOnClickListener {
                itemView.findViewById<ImageView>(R.id.btnLike).toGone()
                itemView.findViewById<ImageView>(R.id.btnUnLike).toVisible()
                // Round-tripping through JSON builds a Favorite whose fields are filled from Post
                // fields that have the same serialized names.
                FoodApplication.get().database.foodDao().insertFavorite(Gson().fromJson(Gson().toJson(post!![position]),Favorite::class.java))
                EventBus.getDefault().post(
                    LoveDataChange()
                )
            }
            itemView.findViewById<ImageView>(R.id.btnUnLike).setOnClickListener {
                itemView.findViewById<ImageView>(R.id.btnLike).toVisible()
                itemView.findViewById<ImageView>(R.id.btnUnLike).toGone()
                // Deletion uses a Favorite built the same way as in the like handler, so it
                // carries the same field values as the inserted row.
                FoodApplication.get().database.foodDao().deleteFavorite(Gson().fromJson(Gson().toJson(post!![position]),Favorite::class.java))
                EventBus.getDefault().post(
                    LoveDataChange()
                )
            }
            // Errors from reading the note are ignored, so in that case imgNote keeps the
            // visibility it had from an earlier bind.
            try {
                if(post!![position].note.length > 0){
                    itemView.findViewById<ImageView>(R.id.imgNote).toVisible()
                }else{
                    itemView.findViewById<ImageView>(R.id.imgNote).toGone()
                }
            }catch (e:Exception){ }

        }
    }
}
