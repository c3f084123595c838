/*
 * Shows a list of Post entries with one extra "see more" cell after the last one. getItemViewType
 * gives that type only at the index just past the list, and getItemCount makes room for it only
 * when the list is not empty. Both holder types inflate the same item_sample layout, and binding
 * only records the position. setDataPresentImageType stores the view type, category id, sort order
 * and image types on the adapter.
 */
package com.cydatix.monanngon.nauanngon.ui.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.cydatix.monanngon.nauanngon.R
import com.cydatix.monanngon.nauanngon.lisener.FoodDataChange
import com.cydatix.monanngon.nauanngon.model.Post

class SampleAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private var context: Context? = null
    /**
     * May contain null entries, and binding never reads them.
     */
    private var images: List<Post?>? = null
    private val TYPE_SEE_MORE = 1
    private var TYPE_ITEM = 0
    private var foodDataChange: FoodDataChange? = null
    private var presentImageType: String? = null
    private var catId: String? = null
    private var sortBy: String? = null
    private var typeToGetImage: Array<String?>? = null

    constructor() {}

    constructor(context: Context?, datas: List<Post?>?) {
        this.context = context
        this.images = datas
    }

    constructor(
        context: Context?,
        datas: List<Post?>?,
        foodDataChange: FoodDataChange?
    ) {
        this.context = context
        this.images = datas
        this.foodDataChange = foodDataChange
    }

    fun setDataPresentImageType(
        presentImageType: String?,
        catId: String?,
        sortBy: String?,
        typeToGetImage: Array<String?>?
    ) {
        this.presentImageType = presentImageType
        this.catId = catId
        this.sortBy = sortBy
        this.typeToGetImage = typeToGetImage
    }

    override fun getItemViewType(position: Int): Int {
        // Example: with 3 images, positions 0 to 2 are items and position 3 is the see-more cell.
        return if (position == images!!.size) TYPE_SEE_MORE else TYPE_ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_SEE_MORE) {
            // The see-more cell uses the same item_sample layout as a normal item.
            val view: View =
                LayoutInflater.from(parent.context).inflate(R.layout.item_sample, parent, false)
            SeeMoreViewHolder(view)
        } else {
            val view: View =
                LayoutInflater.from(parent.context).inflate(R.layout.item_sample, parent, false)
            ViewHolder(view)
        }
    }

    // One extra "see more" item after the images; also tells the listener whether the list is empty
    override fun getItemCount(): Int {
        try {
            if (!images!!.isEmpty()) {
                foodDataChange?.onDataChange(false)
                return images!!.size + 1
            }
            if (foodDataChange != null) foodDataChange!!.onDataChange(true)
            // An empty list returns 0, so the see-more cell is not shown either.
            return 0
        } catch (e: Exception) {
            // A null list throws at images!!, and that case is handled here as an empty list.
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
                (holder as SeeMoreViewHolder).bindItem(position)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Holder for the last cell. Its click listener does nothing, and bindItem only stores the
     * position.
     */
    inner class SeeMoreViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var position = 0

        init {
            itemView.setOnClickListener(View.OnClickListener { })
        }

        fun bindItem(position: Int) {
            this.position = position
        }
    }

    /**
     * Holder for an image entry. Its click listener does nothing, and bindItem only stores the
     * position, without reading the Post.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var position = 0

        init {
            itemView.setOnClickListener(View.OnClickListener { })
        }

        fun bindItem(position: Int) {
            this.position = position
        }
    }
}
