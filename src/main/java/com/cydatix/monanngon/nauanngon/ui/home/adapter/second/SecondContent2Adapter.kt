/*
 * Binds posts into rows inflated from item_second_content_2, each showing a title, a thumbnail
 * loaded with Glide, like/unlike buttons and a note icon. A row tap opens DetailFoodActivity for
 * the position the holder last bound. getItemCount reports emptiness to the optional
 * FoodDataChange listener every time it runs. Favorite state is read from and written to the DAO
 * in the application database, and each change is announced with a LoveDataChange on the default
 * EventBus.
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

class SecondContent2Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The single view type; getItemViewType always returns it.
     */
    private var TYPE_ITEM = 0
    private var context: Context? = null
    /**
     * Left null by the empty constructor; a null list counts as zero items.
     */
    private var post: List<Post>? = null
    /**
     * Only the three-argument constructor sets this listener.
     */
    private var foodDataChange: FoodDataChange? = null

    constructor() {}

    constructor(context: Context?, datas: List<Post>?, foodDataChange: FoodDataChange?) {
        this.context = context
        this.post = datas
        this.foodDataChange = foodDataChange
    }

    constructor(context: Context?, datas: List<Post>?) {
        this.context = context
        this.post = datas
    }

    override fun getItemViewType(position: Int): Int {
        return TYPE_ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_second_content_2, parent,
            false
        )
        return ViewHolder(
            view
        )
    }

    /**
     * An empty list gives onDataChange(true) and 0. A list of 5 gives onDataChange(false) and 5. A
     * null list throws on post!!, and the catch reports it as empty.
     */
    override fun getItemCount(): Int {
        try {
            if (!post!!.isEmpty()) {
                foodDataChange?.onDataChange(false)
                return post!!.size
            } else {
                foodDataChange?.onDataChange(true)
                return 0
            }
        }   catch (e: Exception) {
            foodDataChange?.onDataChange(true)
            return 0
        }
    }

    /**
     * A failed bind is only logged, so a reused holder can keep the previous row's content.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            if (getItemViewType(position) == TYPE_ITEM) {
                (holder as ViewHolder).bindItem(position)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Set by bindItem and read inside the row click listener, so a tap opens the post bound
         * most recently.
         */
        private var position: Int? = 0
        init {
            itemView.setOnClickListener(View.OnClickListener {
                DetailFoodActivity.openScreen(context, post!![position!!])
            })
        }

        /**
         * Runs on every bind. It reassigns the button listeners, and those closures use the
         * position argument.
         */
        fun bindItem(position: Int) {
            this.position = position
            itemView.findViewById<TextView>(R.id.tvName).text = post!![position].title
            Glide.with(context!!).load(post!![position].thumb).into(itemView.findViewById<ImageView>(R.id.imgAvatar))

            val foodDao = FoodApplication.get().getDatabase().foodDao()
            // checkFav
            if(foodDao.checkFavorite(post!![position].uuid) == null)
            {
                itemView.findViewById<ImageView>(R.id.btnLike).toVisible()
                itemView.findViewById<ImageView>(R.id.btnUnLike).toGone()
            }
            else
            {
                itemView.findViewById<ImageView>(R.id.btnLike).toGone()
                itemView.findViewById<ImageView>(R.id.btnUnLike).toVisible()
            }
            itemView.findViewById<ImageView>(R.id.btnLike).setOnClickListener {
                itemView.findViewById<ImageView>(R.id.btnLike).toGone()
                itemView.findViewById<ImageView>(R.id.btnUnLike).toVisible()
                // Save Fav
                foodDao.insertFavorite(Gson().fromJson(Gson().toJson(post!![position]), Favorite::class.java))
                EventBus.getDefault().post(LoveDataChange())

            }
            itemView.findViewById<ImageView>(R.id.btnUnLike).setOnClickListener {
                // Delete Fav
                itemView.findViewById<ImageView>(R.id.btnLike).toVisible()
                itemView.findViewById<ImageView>(R.id.btnUnLike).toGone()
                // Builds the Favorite the same way as the insert before passing it to
                // deleteFavorite.
                foodDao.deleteFavorite(Gson().fromJson(Gson().toJson(post!![position]), Favorite::class.java))
                // Sends the same change event as the like path, so subscribers see both additions
                // and removals.
                EventBus.getDefault().post(LoveDataChange())
            }

            // Exceptions from reading the note are swallowed, and imgNote then keeps the
            // visibility from an earlier bind.
            try {
                val note = post!![position].note
                if (note.isNotEmpty()) {
                    itemView.findViewById<ImageView>(R.id.imgNote).toVisible()
                } else {
                    itemView.findViewById<ImageView>(R.id.imgNote).toGone()
                }
            } catch (e: java.lang.Exception) {
            }
        }
    }
}
