/*
 * Shows a list of Post records as a RecyclerView, where entries flagged isAds get an ad holder and
 * all others get a post card with a title, an image and favorite, delete and note icons.
 * getItemViewType picks the holder type, onCreateViewHolder inflates the layout for that type, and
 * onBindViewHolder fills it in. Card buttons write favorites and recent entries to the database
 * through FoodDao, and a favorite change also posts LoveDataChange on EventBus. The post list is
 * shared with the holders and shrinks in place when a recent entry is deleted.
 */
package com.cydatix.monanngon.nauanngon.ui.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.cydatix.monanngon.nauanngon.FoodApplication
import com.cydatix.monanngon.nauanngon.R
import com.cydatix.monanngon.nauanngon.common.foodutil.toGone
import com.cydatix.monanngon.nauanngon.common.foodutil.toVisible
import com.cydatix.monanngon.nauanngon.database.FoodDao
import com.cydatix.monanngon.nauanngon.event.LoveDataChange
import com.cydatix.monanngon.nauanngon.lisener.FoodDataChange
import com.cydatix.monanngon.nauanngon.model.Favorite
import com.cydatix.monanngon.nauanngon.model.Post
import com.cydatix.monanngon.nauanngon.model.Recent
import com.cydatix.monanngon.nauanngon.ui.detail.view.DetailFoodActivity
import com.cydatix.monanngon.nauanngon.ui.home.adapter.second.AdsViewHolder

import org.greenrobot.eventbus.EventBus

class NewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private var context: Context? = null
    /**
     * Holds the caller's list, cast to ArrayList so removeAt can change it in place.
     */
    private var post: ArrayList<Post>? = null
    private var isRecent: Boolean = false
    private val TYPE_ADS = 1
    private var TYPE_ITEM = 0
    private var foodDataChange: FoodDataChange? = null

    constructor() {}

    constructor(context: Context?, datas: List<Post>?) {
        this.context = context
        // The caller must pass an ArrayList or null, because any other List type makes this cast
        // throw.
        this.post = datas as ArrayList<Post>?
    }

    constructor(
        context: Context?, datas: List<Post>?,
        foodDataChange: FoodDataChange?
    ) {
        this.context = context
        this.post = datas as ArrayList<Post>?
        this.foodDataChange = foodDataChange
    }

    fun setIsRecent(isRecent: Boolean) {
        this.isRecent = isRecent
    }

    override fun getItemViewType(position: Int): Int {
        // Only isAds == true picks the ad type, so a null or false flag falls back to a post card.
        return if (post!![position].isAds == true) TYPE_ADS else TYPE_ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_ITEM) {
            val view: View =
                LayoutInflater.from(parent.context).inflate(R.layout.item_post, parent, false)
            ViewHolder(view)
        } else {
            val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_ads, parent, false)
            AdsViewHolder(view, context)
        }
    }

    // Also tells the listener whether the list is empty
    override fun getItemCount(): Int {
        try {
            if (!post!!.isEmpty()) {
                foodDataChange?.onDataChange(false)
                return post!!.size
            }
            if (foodDataChange != null) foodDataChange!!.onDataChange(true)
            return 0
        } catch (e: Exception) {
            if (foodDataChange != null) foodDataChange!!.onDataChange(true)
            return 0
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        try {
            if (getItemViewType(position) == TYPE_ITEM) {
                (holder as ViewHolder).bindItem(position)
            } else {
                val viewHolder: AdsViewHolder = holder as AdsViewHolder
                // The ad is laid out with the ad_unified_2 layout.
                viewHolder.bind(R.layout.ad_unified_2)
                // This cast assumes a StaggeredGridLayoutManager; under any other layout manager
                // it throws, and the catch below only prints the error.
                val layoutParams: StaggeredGridLayoutManager.LayoutParams =
                    viewHolder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
                // Makes the ad span every column of the staggered grid instead of one cell.
                layoutParams.isFullSpan = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Removes the entry from the shared list, then rebinds every row from that position on so
     * holders pick up their new index. Example: 5 posts, deleting index 2 calls removeAt(2, 4),
     * and rows 2 to 5 are rebound.
     */
    fun removeAt(position: Int, listSize: Int) {
        post!!.removeAt(position)
        notifyItemRemoved(position)
        notifyItemRangeChanged(position, listSize)
    }


    /**
     * Keeps the position of its last bind so the click handler opens the post at that index.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var position: Int = 0

        init {
            itemView.setOnClickListener(View.OnClickListener {
                DetailFoodActivity.openScreen(
                    context,
                    post!![position]
                )
            })
        }

        fun bindItem(position: Int) {
            this.position = position
            itemView.findViewById<TextView>(R.id.tvName)
                .setText(post!![position].title)
            Glide.with(context!!)
                .load(post!![position].thumb)
                .into(itemView.findViewById(R.id.imgAvatar))

            // The DAO is queried on each bind, on the thread that calls bind.
            val foodDao: FoodDao = FoodApplication.get().getDatabase().foodDao()


            // A null result means the post is not a favorite, so the like button is shown and the
            // unlike button is hidden.
            if (foodDao.checkFavorite(post!![position].uuid) == null) {
                itemView.findViewById<ImageView>(R.id.btnLike).toVisible()
                itemView.findViewById<ImageView>(R.id.btnUnLike).toGone()
            } else {
                itemView.findViewById<ImageView>(R.id.btnLike).toGone()
                itemView.findViewById<ImageView>(R.id.btnUnLike).toVisible()
            }

            itemView.findViewById<ImageView>(R.id.btnLike)
                .setOnClickListener { v: View? ->
                    itemView.findViewById<ImageView>(R.id.btnLike).toGone()
                    itemView.findViewById<ImageView>(R.id.btnUnLike).toVisible()
                    // The Post is turned into a Favorite by a Gson round trip, which copies the
                    // fields whose JSON names match.
                    foodDao.insertFavorite(
                        Gson().fromJson(
                            Gson().toJson(
                                post!![position]
                            ), Favorite::class.java
                        )
                    )
                    // Other screens can refresh their favorite lists when they receive this event.
                    EventBus.getDefault().post(LoveDataChange())
                }
            itemView.findViewById<ImageView>(R.id.btnUnLike)
                .setOnClickListener { v: View? ->
                    itemView.findViewById<ImageView>(R.id.btnLike).toVisible()
                    itemView.findViewById<ImageView>(R.id.btnUnLike).toGone()
                    foodDao.deleteFavorite(
                        Gson().fromJson(
                            Gson().toJson(post!![position]),
                            Favorite::class.java
                        )
                    )
                    EventBus.getDefault().post(LoveDataChange())
                }


            // The delete button appears only when the adapter was put into recent mode with
            // setIsRecent.
            if (isRecent) itemView.findViewById<ImageView>(R.id.btnDelete).toVisible()
            else itemView.findViewById<ImageView>(R.id.btnDelete).toGone()

            itemView.findViewById<ImageView>(R.id.btnDelete)
                .setOnClickListener { v: View? ->
                    foodDao.deleteRecent(
                        Gson().fromJson(
                            Gson().toJson(post!![position]),
                            Recent::class.java
                        )
                    )
                    // Uses adapterPosition, the holder's current index, so it stays correct after
                    // earlier removals shift rows; the size is read after the removal.
                    removeAt(adapterPosition, post!!.size)
                }

            try {
                // A null note counts as empty, so the note icon is hidden.
                val noteLength = post!![position].note?.length ?: 0
                if (noteLength > 0) itemView.findViewById<ImageView>(R.id.imgNote).toVisible()
                else itemView.findViewById<ImageView>(R.id.imgNote).toGone()
            } catch (e: Exception) {

            }
        }
    }
}
