/*
 * Builds the home discover feed as a fixed list of 19 rows, each choosing its layout from its
 * position alone. getItemViewType maps each position to a type code, onCreateViewHolder inflates
 * the matching layout and holder, and onBindViewHolder casts the holder back and binds it with
 * that position. Content rows fetch posts from FoodApplication's foodDao for the category at the
 * same index of listCategory, so the secondary constructor must supply that list. Suggestions
 * arrive later through setListSuggestion, which refreshes only their row. Buttons either open
 * screens with the adapter's context or post events to the default EventBus.
 */
package com.cydatix.monanngon.nauanngon.ui.home.adapter

import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cydatix.monanngon.nauanngon.FoodApplication
import com.cydatix.monanngon.nauanngon.R
import com.cydatix.monanngon.nauanngon.crawl.MainActivity
import com.cydatix.monanngon.nauanngon.common.foodutil.toGone
import com.cydatix.monanngon.nauanngon.common.foodutil.toVisible
import com.cydatix.monanngon.nauanngon.event.ClickAllCategory
import com.cydatix.monanngon.nauanngon.event.ClickRecommend
import com.cydatix.monanngon.nauanngon.model.Category
import com.cydatix.monanngon.nauanngon.model.Post
import com.cydatix.monanngon.nauanngon.ui.categorydetail.view.CategoryDetailFoodActivity
import com.cydatix.monanngon.nauanngon.ui.home.adapter.second.AdsViewHolder
import com.cydatix.monanngon.nauanngon.ui.home.adapter.second.SecondCategoryAdapter
import com.cydatix.monanngon.nauanngon.ui.home.adapter.second.SecondContent1Adapter
import com.cydatix.monanngon.nauanngon.ui.home.adapter.second.SecondContent2Adapter
import com.cydatix.monanngon.nauanngon.ui.home.adapter.second.SecondContent3Adapter
import com.cydatix.monanngon.nauanngon.ui.home.adapter.second.SecondRecentAdapter
import com.cydatix.monanngon.nauanngon.ui.love.view.LoveFoodActivity
import com.cydatix.monanngon.nauanngon.ui.suggestion.view.PopularFoodActivity
import com.ornach.richtext.RichText
import com.ornach.richtext.RichView
import me.crosswall.lib.coverflow.CoverFlow
import me.crosswall.lib.coverflow.core.PagerContainer
import org.greenrobot.eventbus.EventBus

/**
 * The primary constructor leaves context and listCategory null; only the secondary constructor
 * fills them, and every content row needs listCategory to be non-null.
 */
class DiscoverAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Type codes returned by getItemViewType and compared in onCreateViewHolder and
     * onBindViewHolder. Each must be distinct so RecyclerView keeps a separate pool of holders for
     * each layout.
     */
    private var TYPE_ITEM = 0
    private val TYPE_CATEGORY = 1
    private val TYPE_RECENT = 2
    private val TYPE_CONTENT_1 = 3
    private val TYPE_CONTENT_2 = 4
    private val TYPE_CONTENT_3 = 5
    private val TYPE_CONTENT_SUGGESTION = 6
    private val TYPE_SEE_ALL_CATE = 8
    private val TYPE_ADS = 9
    /**
     * Indexed by adapter position rather than by a separate counter, so row 7 shows
     * listCategory[7]. Content rows reach position 16, so the list needs at least 17 entries or
     * binding throws IndexOutOfBoundsException.
     */
    private var listCategory: ArrayList<Category>? = null
    /**
     * Filled only by setListSuggestion, so row 12 is bound with an empty list until the first
     * call.
     */
    private val listSuggestion = arrayListOf<Post>()
    /**
     * Nullable. It is passed as is to the openScreen calls, the child adapters and AdsViewHolder.
     */
    private var context: Context? = null

    constructor(context: Context?, listCategory: ArrayList<Category>?) : this() {
        this.context = context
        this.listCategory = listCategory
    }

    /**
     * Copies into the existing list rather than replacing it, then asks RecyclerView to rebind
     * only position 12, the single row of type TYPE_CONTENT_SUGGESTION. Moving that row in
     * getItemViewType means changing this index as well.
     */
    fun setListSuggestion(listSuggestion: ArrayList<Post>) {
        this.listSuggestion.clear()
        this.listSuggestion.addAll(listSuggestion)
        notifyItemChanged(12)
    }

    /**
     * The layout is hard-coded by position. Row 0 holds the shortcut buttons, 1 is recent, 2 is
     * the category strip, 6, 10 and 17 are ads, 12 is suggestions and 18 is see-all; the rest use
     * content styles 1 to 3. Positions above 18 fall back to TYPE_ITEM, but getItemCount never
     * reaches them.
     */
    override fun getItemViewType(position: Int): Int {
        when (position) {
            0 -> {
                return TYPE_ITEM
            }
            1 -> {
                return TYPE_RECENT
            }
            2 -> {
                return TYPE_CATEGORY
            }
            3 -> {
                return TYPE_CONTENT_1
            }
            4 -> {
                return TYPE_CONTENT_2
            }
            5 -> {
                return TYPE_CONTENT_3
            }
            6 -> {
                return TYPE_ADS
            }
            7 -> {
                return TYPE_CONTENT_1
            }
            8 -> {
                return TYPE_CONTENT_2
            }
            9 -> {
                return TYPE_CONTENT_2
            }
            10 -> {
                return TYPE_ADS
            }
            11 -> {
                return TYPE_CONTENT_1
            }
            12 -> {
                return TYPE_CONTENT_SUGGESTION
            }
            13 -> {
                return TYPE_CONTENT_2
            }
            14 -> {
                return TYPE_CONTENT_2
            }
            15 -> {
                return TYPE_CONTENT_2
            }
            16 -> {
                return TYPE_CONTENT_2
            }
            17 -> {
                return TYPE_ADS
            }
            18 -> {
                return TYPE_SEE_ALL_CATE
            }
            else -> return TYPE_ITEM
        }
    }

    /**
     * Content 3 and suggestion both inflate layout_post_3 but get different holders: one binds the
     * category's posts, the other binds listSuggestion.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_ITEM) {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.layout_type_1, parent, false)
            return ViewHolder(view)
        } else if (viewType == TYPE_CATEGORY) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_type_category, parent, false)
            return CategoryViewHolder(view)
        } else if (viewType == TYPE_RECENT) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_type_recent, parent, false)
            return RecentViewHolder(view)
        } else if (viewType == TYPE_CONTENT_1) {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.layout_post_1, parent, false)
            return ContentType1ViewHolder(view)
        } else if (viewType == TYPE_CONTENT_2) {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.layout_post_2, parent, false)
            return ContentType2ViewHolder(view)
        } else if (viewType == TYPE_CONTENT_3) {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.layout_post_3, parent, false)
            return ContentType3ViewHolder(view)
        } else if (viewType == TYPE_CONTENT_SUGGESTION) {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.layout_post_3, parent, false)
            return ContentSuggestionViewHolder(view)
        } else if (viewType == TYPE_SEE_ALL_CATE) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_see_more_category, parent, false)
            return SeeAllCategoryViewHolder(view)
        } else if (viewType == TYPE_ADS) {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.layout_ads, parent, false)
            // AdsViewHolder receives the adapter's stored context, not parent.context.
            return AdsViewHolder(view, context)
        }
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_type_category, parent, false)
        return ViewHolder(view)
    }

    /**
     * Recomputes the type from the position instead of reading holder.itemViewType. The casts hold
     * because both paths use the same getItemViewType mapping.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            TYPE_ITEM -> {
                (holder as ViewHolder).bindItem(position)
            }
            TYPE_CATEGORY -> {
                (holder as CategoryViewHolder).bindItem(position)
            }
            TYPE_RECENT -> {
                (holder as RecentViewHolder).bindItem(position)
            }
            TYPE_CONTENT_1 -> {
                (holder as ContentType1ViewHolder).bindItem(position)
            }
            TYPE_CONTENT_2 -> {
                (holder as ContentType2ViewHolder).bindItem(position)
            }
            TYPE_CONTENT_3 -> {
                (holder as ContentType3ViewHolder).bindItem(position)
            }
            TYPE_CONTENT_SUGGESTION -> {
                (holder as ContentSuggestionViewHolder).bindItem(position)
            }
            TYPE_SEE_ALL_CATE -> {
                (holder as SeeAllCategoryViewHolder).bindItem(position)
            }
            // Every ads row binds the same ad_unified_2 layout; the position is not passed on.
            TYPE_ADS -> {
                (holder as AdsViewHolder).bind(R.layout.ad_unified_2)
            }
        }
    }

    /**
     * Must stay in step with getItemViewType's cases 0 to 18. Raising it would add rows that bind
     * as TYPE_ITEM.
     */
    override fun getItemCount(): Int {
        return 19
    }

    /**
     * Top row of shortcut buttons.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var position: Int? = 0

        init {
            itemView.setOnClickListener {

            }
        }

        /**
         * Listeners are set in bindItem, so each bind replaces the ones left by the holder's
         * previous bind. The recommend button only posts ClickRecommend, and whatever subscriber
         * is registered for that event handles it.
         */
        fun bindItem(position: Int) {
            this.position = position
            itemView.findViewById<RichView>(R.id.btnMostView).setOnClickListener {
                PopularFoodActivity.openScreen(context)
            }

            itemView.findViewById<RichView>(R.id.btnFavorite).setOnClickListener {
                LoveFoodActivity.openScreen(context)
            }

            itemView.findViewById<RichView>(R.id.btnRecommend).setOnClickListener {
                EventBus.getDefault().post(ClickRecommend())
            }
        }
    }

    inner class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var position: Int? = 0
        private var secondCategoryAdapter: SecondCategoryAdapter? = null

        init {
            itemView.setOnClickListener {

            }
        }

        /**
         * Each bind reads and parses the "categories" asset again and builds a new
         * SecondCategoryAdapter. The strip therefore shows categories from that asset, not from
         * listCategory.
         */
        fun bindItem(position: Int) {
            this.position = position
            // The anonymous TypeToken subclass keeps the generic ArrayList<Category> type, which
            // Gson needs to build Category objects instead of generic maps.
            val listType = object : TypeToken<ArrayList<Category>>() {}.type
            val list: ArrayList<Category> = Gson().fromJson(
                MainActivity.loadJSONFromAsset(
                    this@DiscoverAdapter.context,
                    "categories"
                ), listType
            )
            secondCategoryAdapter = SecondCategoryAdapter(list, context)
            itemView.findViewById<RecyclerView>(R.id.rcvContent).adapter = secondCategoryAdapter
            itemView.findViewById<RichText>(R.id.btnSeeAll).setOnClickListener {
                // This see-all button and the one in SeeAllCategoryViewHolder post the same
                // ClickAllCategory event.
                EventBus.getDefault().post(ClickAllCategory())
            }
        }
    }

    inner class RecentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var position: Int? = 0
        private var pager: ViewPager? = null

        init {
            itemView.setOnClickListener {

            }
        }

        /**
         * Loads all recent posts on the thread running the bind, reverses the order the DAO
         * returned, and shows them in a cover-flow pager.
         */
        fun bindItem(position: Int) {
            this.position = position
            var list =
                FoodApplication.get().database.foodDao().findAllRecent() as ArrayList<Post>
            list.reverse()

            pager = itemView.findViewById<PagerContainer>(R.id.pager_container).viewPager

            val newAdapter =
                SecondRecentAdapter(context, list)
            pager?.adapter = newAdapter
            // With clipChildren off, neighbouring pages can draw outside the pager's bounds. The
            // limit keeps up to 15 pages on each side attached instead of recreating them.
            pager?.clipChildren = false
            pager?.offscreenPageLimit = 15

            // Passes scale 0.3, pager margin -50 and space size 0 to CoverFlow. The negative
            // margin pulls pages closer together than their own width, so they overlap.
            CoverFlow.Builder().with(pager)
                .scale(0.3f)
                .pagerMargin(-50f)
                .spaceSize(0f)
                .build()

            // With no recent posts the whole section is hidden. The else branch makes it visible
            // again, because a recycled holder may have been hidden on an earlier bind.
            if (list.size == 0) {
                itemView.findViewById<LinearLayout>(R.id.layoutRoot).toGone()
            } else {
                itemView.findViewById<LinearLayout>(R.id.layoutRoot).toVisible()
            }

            // After 500 ms the pager moves from the first page to the second; for example, with 3
            // posts the middle one ends up selected. Any exception thrown there is swallowed.
            // Handler() uses the looper of the thread that ran bindItem.
            Handler().postDelayed({
                try {
                    pager?.currentItem = 1
                } catch (e: Exception) {
                }
            }, 500)
        }
    }

    /**
     * Content style 1, used at positions 3, 7 and 11.
     */
    inner class ContentType1ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var newAdapter: SecondContent1Adapter? = null

        init {
            itemView.setOnClickListener {

            }
        }

        fun bindItem(position: Int) {
            val list =
                FoodApplication.get().database.foodDao()
                    .getPostByCategoryId(listCategory!![position].id)
            newAdapter =
                SecondContent1Adapter(context, list)
            itemView.findViewById<RecyclerView>(R.id.rcvContent).adapter = newAdapter
            itemView.findViewById<TextView>(R.id.tvCategoryName).text =
                listCategory!![position].name
            // The label starts as a dish count, so postCount 25 gives "(25 món)". The when below
            // may overwrite it, and ids it does not list keep this label.
            itemView.findViewById<TextView>(R.id.tvCategoryCountPost).text =
                "(" + listCategory!![position].postCount + " món)"
            // Some categories count recipes, articles or tips instead of dishes
            when (listCategory!![position].id) {
                "12", "6", "4", "8", "14", "82", "93" -> {
                    itemView.findViewById<TextView>(R.id.tvCategoryCountPost).text =
                        "(" + listCategory!![position].postCount + " công thức)"
                }
                "20" -> {
                    itemView.findViewById<TextView>(R.id.tvCategoryCountPost).text =
                        "(" + listCategory!![position].postCount + " bài)"
                }
                "17" -> {
                    itemView.findViewById<TextView>(R.id.tvCategoryCountPost).text =
                            "(" + listCategory!![position].postCount + " mẹo)"
                }
            }
            // A new lambda is set on each bind, so the button opens the category at the position
            // of the most recent bind.
            itemView.findViewById<RichText>(R.id.btnSeeAll).setOnClickListener {
                CategoryDetailFoodActivity.openScreen(context, listCategory!![position])
            }
        }
    }

    /**
     * Content style 2, used at positions 4, 8, 9 and 13 to 16. Its binding matches
     * ContentType1ViewHolder except for the child adapter.
     */
    inner class ContentType2ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var newAdapter: SecondContent2Adapter? = null

        init {
            itemView.setOnClickListener {

            }
        }

        fun bindItem(position: Int) {
            val list =
                FoodApplication.get().database.foodDao()
                    .getPostByCategoryId(listCategory!![position].id)
            newAdapter =
                SecondContent2Adapter(context, list)
            itemView.findViewById<RecyclerView>(R.id.rcvContent).adapter = newAdapter
            itemView.findViewById<TextView>(R.id.tvCategoryName).text =
                listCategory!![position].name
            itemView.findViewById<TextView>(R.id.tvCategoryCountPost).text =
                "(" + listCategory!![position].postCount + " món)"
            // Some categories count recipes, articles or tips instead of dishes
            when (listCategory!![position].id) {
                "12", "6", "4", "8", "14", "82", "93" -> {
                    itemView.findViewById<TextView>(R.id.tvCategoryCountPost).text =
                        "(" + listCategory!![position].postCount + " công thức)"
                }
                "20" -> {
                    itemView.findViewById<TextView>(R.id.tvCategoryCountPost).text =
                        "(" + listCategory!![position].postCount + " bài)"
                }
                "17" -> {
                    itemView.findViewById<TextView>(R.id.tvCategoryCountPost).text =
                            "(" + listCategory!![position].postCount + " mẹo)"
                }
            }
            itemView.findViewById<RichText>(R.id.btnSeeAll).setOnClickListener {
                CategoryDetailFoodActivity.openScreen(context, listCategory!![position])
            }
        }
    }

    /**
     * Content style 3, used only at position 5.
     */
    inner class ContentType3ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var newAdapter: SecondContent3Adapter? = null

        init {
            itemView.setOnClickListener {

            }
        }

        fun bindItem(position: Int) {
            val list =
                FoodApplication.get().database.foodDao()
                    .getPostByCategoryId(listCategory!![position].id)
            newAdapter =
                SecondContent3Adapter(context, list)
            itemView.findViewById<RecyclerView>(R.id.rcvContent).adapter = newAdapter
            itemView.findViewById<TextView>(R.id.tvCategoryName).text =
                listCategory!![position].name
            itemView.findViewById<TextView>(R.id.tvCategoryCountPost).text =
                "(" + listCategory!![position].postCount + " món)"
            // Some categories count recipes, articles or tips instead of dishes
            when (listCategory!![position].id) {
                "12", "6", "4", "8", "14", "82", "93" -> {
                    itemView.findViewById<TextView>(R.id.tvCategoryCountPost).text =
                        "(" + listCategory!![position].postCount + " công thức)"
                }
                "20" -> {
                    itemView.findViewById<TextView>(R.id.tvCategoryCountPost).text =
                        "(" + listCategory!![position].postCount + " bài)"
                }
                "17" -> {
                    itemView.findViewById<TextView>(R.id.tvCategoryCountPost).text =
                            "(" + listCategory!![position].postCount + " mẹo)"
                }
            }
            itemView.findViewById<RichText>(R.id.btnSeeAll).setOnClickListener {
                CategoryDetailFoodActivity.openScreen(context, listCategory!![position])
            }
        }
    }

    /**
     * Suggestion row, used only at position 12.
     */
    inner class ContentSuggestionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var newAdapter: SecondContent3Adapter? = null

        init {
            itemView.setOnClickListener {

            }
        }

        /**
         * Binds listSuggestion instead of running a DAO query, and sets no category name or count
         * text. Its see-all button still opens listCategory[12], the entry at this row's index.
         */
        fun bindItem(position: Int) {
            newAdapter =
                SecondContent3Adapter(context, listSuggestion)
            itemView.findViewById<RecyclerView>(R.id.rcvContent).adapter = newAdapter
            itemView.findViewById<RichText>(R.id.btnSeeAll).setOnClickListener {
                CategoryDetailFoodActivity.openScreen(context, listCategory!![position])
            }
        }
    }

    /**
     * Final row, at position 18.
     */
    inner class SeeAllCategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            // The listener is set once in init because it needs nothing from the position, which
            // leaves bindItem with nothing to do.
            itemView.findViewById<TextView>(R.id.btnSeeAllCat).setOnClickListener {
                EventBus.getDefault().post(ClickAllCategory())
            }
        }

        fun bindItem(position: Int) {
        }
    }
}
