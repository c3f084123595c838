/*
 * Shows a list of Popular entries in a RecyclerView, one item_post row each, with title, view
 * count, thumbnail, note marker and a like/unlike toggle backed by the app database's food DAO.
 * The adapter holds the list, a context and an optional FoodDataChange listener, which is told
 * whether the list is empty each time the item count is read. Pressing like or unlike inserts or
 * deletes a Favorite and posts LoveDataChange on the default EventBus. Tapping a row opens
 * DetailFoodActivity for that post.
 */
package com.cydatix.monanngon.nauanngon.ui.suggestion.adapter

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
import com.cydatix.monanngon.nauanngon.model.Popular
import com.cydatix.monanngon.nauanngon.ui.detail.view.DetailFoodActivity

import org.greenrobot.eventbus.EventBus

class PopularAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * The only view type: getItemViewType always returns it, so onBindViewHolder sends every row
     * to bindItem.
     */
    private var TYPE_ITEM: Int = 0
    private var post: ArrayList<Popular>? = null
    private var context: Context? = null
    private var foodDataChange : FoodDataChange? = null
    constructor() : super()

    override fun getItemViewType(position: Int): Int {
        return TYPE_ITEM
    }

    /**
     * The context is kept for Glide and for opening the detail screen; datas must be an ArrayList
     * at runtime because of the cast.
     */
    constructor(context: Context?, datas: List<Popular>,foodDataChange: FoodDataChange?) : super() {
        this.context = context
        post = datas as ArrayList<Popular>
        this.foodDataChange = foodDataChange
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_post, parent, false)
        return ViewHolder(view)
    }

    /**
     * Each call also reports the empty state: false when rows exist, true when the list is empty.
     * With the no-arg constructor post is null, so post!! throws, and the catch reports true and
     * returns 0.
     */
    override fun getItemCount(): Int {
        return try {
            if (post!!.isNotEmpty()) {
                foodDataChange?.onDataChange(false)
                post!!.size
            } else {
                foodDataChange?.onDataChange(true)
                0
            }
        } catch (e: Exception) {
            foodDataChange?.onDataChange(true)
            0
        }
    }

    /**
     * Exceptions thrown while binding are printed and swallowed, so a recycled row that fails
     * keeps its earlier content.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            when (getItemViewType(position)) {
                TYPE_ITEM -> (holder as ViewHolder).bindItem(position)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Last bound position, read by the row click listener set in init; it starts at 0.
         */
        private var position: Int? = 0
        fun bindItem(position: Int) {
            this.position = position
            itemView.findViewById<TextView>(R.id.tvName).text = post!![position].post.title
            itemView.findViewById<TextView>(R.id.tvViewCount).text = "${post!![position].countView} lượt xem"
            Glide.with(context!!).load(post!![position].post.thumb).into(itemView.findViewById(R.id.imgAvatar))
            // A null result means the post's uuid is not stored as a favorite, so the like button
            // shows; otherwise the unlike button shows.
            if (FoodApplication.get().database.foodDao().checkFavorite(post!![position].post.uuid) == null) {
                itemView.findViewById<ImageView>(R.id.btnLike).toVisible()
                itemView.findViewById<ImageView>(R.id.btnUnLike).toGone()
            } else {
                itemView.findViewById<ImageView>(R.id.btnLike).toGone()
                itemView.findViewById<ImageView>(R.id.btnUnLike).toVisible()
            }
            // The listeners are replaced on every bind and capture this bind's position. They swap
            // the buttons at once, then write to the database and post LoveDataChange so
            // subscribers can refresh.
            itemView.findViewById<ImageView>(R.id.btnLike).setOnClickListener {
                itemView.findViewById<ImageView>(R.id.btnLike).toGone()
                itemView.findViewById<ImageView>(R.id.btnUnLike).toVisible()
                // Serializes the post to JSON and parses it as a Favorite, copying the fields
                // whose JSON names match.
                val favorite = Gson().fromJson(Gson().toJson(post!![position].post), Favorite::class.java)
                FoodApplication.get().database.foodDao().insertFavorite(favorite)
                EventBus.getDefault().post(LoveDataChange())
            }
            itemView.findViewById<ImageView>(R.id.btnUnLike).setOnClickListener {
                itemView.findViewById<ImageView>(R.id.btnLike).toVisible()
                itemView.findViewById<ImageView>(R.id.btnUnLike).toGone()
                val favorite = Gson().fromJson(Gson().toJson(post!![position].post), Favorite::class.java)
                FoodApplication.get().database.foodDao().deleteFavorite(favorite)
                EventBus.getDefault().post(LoveDataChange())
            }
            itemView.findViewById<TextView>(R.id.tvViewCount).toVisible()
            // The note icon shows only when the note text is non-empty.
            val note = post!![position].post.note
            if (note.isNotEmpty()) {
                itemView.findViewById<ImageView>(R.id.imgNote).toVisible()
            } else{
                itemView.findViewById<ImageView>(R.id.imgNote).toGone()
            }
        }

        init {
            // Reads the position field set by the latest bindItem, so a click opens the post the
            // row shows now.
            itemView.setOnClickListener {
                DetailFoodActivity.openScreen(context, post!![position!!].post)
            }
        }
    }
}
