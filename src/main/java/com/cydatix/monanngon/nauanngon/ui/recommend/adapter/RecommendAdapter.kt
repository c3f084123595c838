/*
 * Lists recommendation sections from a RecommendResponse, one row per entry in its data. Entries
 * flagged isAds are drawn by AdsViewHolder with the ad_unified_2 layout. Every other entry shows
 * its title above a nested RecyclerView, which is driven by a NewAdapter built over that entry's
 * own list.
 */
package com.cydatix.monanngon.nauanngon.ui.recommend.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cydatix.monanngon.nauanngon.R
import com.cydatix.monanngon.nauanngon.model.RecommendResponse
import com.cydatix.monanngon.nauanngon.ui.home.adapter.NewAdapter
import com.cydatix.monanngon.nauanngon.ui.home.adapter.second.AdsViewHolder

class RecommendAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private var context: Context? = null
    private var recommendResponse: RecommendResponse? = null
    private var TYPE_ITEM = 0
    private val TYPE_ADS = 1

    constructor() {}
    constructor(context: Context, recommendResponse: RecommendResponse) {
        this.context = context
        this.recommendResponse = recommendResponse
    }

    override fun getItemViewType(position: Int): Int {
        // The type comes from each entry's flag. For example, data of [category, ad, category]
        // gives types 0, 1, 0.
        return if (recommendResponse!!.data[position].isAds) {
            TYPE_ADS
        } else {
            TYPE_ITEM
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any viewType other than TYPE_ITEM gets the ads layout.
        if (viewType == TYPE_ITEM) {
            return ViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_recommend, parent, false)
            )
        }
        return AdsViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.layout_ads, parent, false), context
        )
    }

    override fun getItemCount(): Int {
        return recommendResponse!!.data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast matches the holder made in onCreateViewHolder for the same type. Failures are
        // printed and not rethrown.
        try {
            if (getItemViewType(position) == TYPE_ITEM) {
                (holder as ViewHolder).bindItem(position)
            } else {
                (holder as AdsViewHolder).bind(R.layout.ad_unified_2)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private var position: Int? = 0
        private var newAdapter: NewAdapter? = null


        init {
            itemView.setOnClickListener {  }
        }
        fun bindItem(position: Int) {
            this.position = position
            // A fresh NewAdapter is made on every bind and replaces the nested list's adapter, so
            // a recycled row shows the items of its new entry.
            newAdapter = NewAdapter(context, recommendResponse!!.data[position].list )
            itemView.findViewById<RecyclerView>(R.id.rcvContent).adapter = newAdapter
            itemView.findViewById<TextView>(R.id.tvCategoryName).text = recommendResponse!!.data[position].title
        }
    }

}
