/*
 * Runs the search screen. Text typed into the search box is debounced, saved to a recent-search
 * list kept as JSON in preferences, and matched against the local database, with results replacing
 * the suggestion panel. Suggestion tags start from a bundled asset and are later replaced by
 * keyword suggestions from the view model. Recent searches are shown newest first. Tapping a tag
 * or a recent item only sets the search text, and the text stream then runs the search, so
 * initData must run after inject and once the view exists.
 */
package com.cydatix.monanngon.nauanngon.ui.search.view

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jakewharton.rxbinding2.widget.RxTextView
import com.cydatix.monanngon.nauanngon.FoodApplication
import com.cydatix.monanngon.nauanngon.R
import com.cydatix.monanngon.nauanngon.base.BaseFoodFragment
import com.cydatix.monanngon.nauanngon.common.foodutil.KeyboardUtils
import com.cydatix.monanngon.nauanngon.common.foodutil.PreferenceUtil
import com.cydatix.monanngon.nauanngon.crawl.MainActivity
import com.cydatix.monanngon.nauanngon.common.foodutil.toGone
import com.cydatix.monanngon.nauanngon.common.foodutil.toVisible
import com.cydatix.monanngon.nauanngon.databinding.FragmentSearchBinding
import com.cydatix.monanngon.nauanngon.model.Post
import com.cydatix.monanngon.nauanngon.network.FoodAPIService
import com.cydatix.monanngon.nauanngon.ui.home.adapter.NewAdapter
import com.cydatix.monanngon.nauanngon.ui.home.viewmodel.MainViewModel
import com.cydatix.monanngon.nauanngon.ui.search.adapter.RecentAdapter
import com.cydatix.monanngon.nauanngon.ui.search.adapter.TagAdapter
import com.cydatix.monanngon.nauanngon.ui.search.model.TagData

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import retrofit2.Retrofit

class SearchFoodFragment : BaseFoodFragment<FragmentSearchBinding>() {
    private var recentAdapter: RecentAdapter? = null
    /**
     * Starts with the asset tags; the suggestion observer clears and refills this same list in
     * place rather than replacing it.
     */
    private var listTag: ArrayList<String> = ArrayList()
    private var tagAdapter: TagAdapter? = null
    /**
     * Cleared and refilled on each search, then the adapter built on it is told to redraw.
     */
    private var listResult: ArrayList<Post> = ArrayList()
    private var newAdapter: NewAdapter? = null

    @Inject
    lateinit var retrofit: Retrofit
    private var mainViewModel: MainViewModel? = null
    /**
     * Kept so onDestroyView can end the text-change subscription.
     */
    private var searchDisposable: Disposable? = null
    override fun getLayoutRes(): Int {
        return R.layout.fragment_search
    }

    override fun inject() {
        FoodApplication.get().getApplicationComponent().inject(this)
    }

    override fun initView() {}

    override fun initData() {
        // Reads the injected retrofit, so inject() must have run first or the lateinit access
        // throws.
        mainViewModel = MainViewModel(retrofit.create(FoodAPIService::class.java))
        // Two separate managers because a RecyclerView layout manager can be attached to only one
        // RecyclerView at a time.
        val layoutManager = FlexboxLayoutManager(mActivity)
        val manager = FlexboxLayoutManager(mActivity)
        listTag = getTags()
        tagAdapter = TagAdapter(mActivity, listTag, object : TagAdapter.ClickItem {
            override fun onClickItem(tag: String) {
                // Setting the text emits an after-change event, so a tapped tag is searched once
                // the debounce delay passes.
                requireView().findViewById<EditText>(R.id.edtSearch).setText(tag)
            }
        })
        recentAdapter = RecentAdapter(getRecentSearch(), mActivity, object : RecentAdapter.ClickItem {
            override fun onClickItem(string: String?) {
                requireView().findViewById<EditText>(R.id.edtSearch).setText(string);
            }
        }, object : RecentAdapter.NoItem {
            // Hides the whole recent-search section when the adapter reports no items, and shows
            // it otherwise.
            override fun onNoItem(isEmpty: Boolean) {
                if (isEmpty) {
                    requireView().findViewById<LinearLayout>(R.id.layoutRecent).toGone()
                } else {
                    requireView().findViewById<LinearLayout>(R.id.layoutRecent).toVisible()
                }
            }

        })
        newAdapter = NewAdapter(mActivity, listResult)

        requireView().findViewById<RecyclerView>(R.id.rclTag).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.rclTag).adapter = tagAdapter
        requireView().findViewById<RecyclerView>(R.id.rclRecentSearch).layoutManager = manager
        requireView().findViewById<RecyclerView>(R.id.rclRecentSearch).adapter = recentAdapter
        requireView().findViewById<RecyclerView>(R.id.rcvContent).adapter = newAdapter
        // Subscribed only after the result adapter is attached, so the first emitted search has
        // somewhere to show.
        handleSearch()
        requireView().findViewById<RecyclerView>(R.id.rcvContent).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Any scroll of the results hides the keyboard.
                KeyboardUtils.hideSoftInput(mActivity)
            }
        })
        // Fires the suggestion request; the answer arrives through the observer registered in
        // setObserver.
        mainViewModel?.getKeywordSuggestion()
    }

    override fun setClickListener() {
        binding!!.btnBack.setOnClickListener { v -> mActivity.onBackPressed() }
        // Empties the stored history, then reloads the adapter from the now-empty store.
        requireView().findViewById<TextView>(R.id.btnDeleteHistory).setOnClickListener { view ->
            clearRecentSearch()
            recentAdapter?.setData(getRecentSearch())
        }
    }

    override fun setObserver() {
        // Uses the fragment as lifecycle owner, so updates arrive only while the fragment is
        // active.
        mainViewModel?.reposKeywordSuggestion?.observe(this, Observer { strings ->
            listTag.clear()
            listTag.addAll(strings)
            tagAdapter?.notifyDataSetChanged()
        })
    }

    private fun getTags(): ArrayList<String> {
        val json = MainActivity.loadJSONFromAsset(mActivity, "tag")

        val tag = Gson().fromJson(json, TagData::class.java)
        // Throws if the asset's JSON has no tags entry.
        return tag.tags!!
    }

    private fun addRecentSearchAndReload() {
        addRecentSearch(requireView().findViewById<EditText>(R.id.edtSearch).text.toString())
        recentAdapter?.setData(getRecentSearch())
    }

    private fun clearRecentSearch() {
        PreferenceUtil.getInstance(context).setValue("RECENT_SEARCH", "")
    }

    /**
     * Keeps at most 10 keywords, stored oldest first. For example, adding a new key to a full list
     * of 10 drops index 0 and appends the key, leaving 10. A parse failure is caught and printed,
     * and the stored value is left unchanged.
     */
    private fun addRecentSearch(key: String) {
        try {
            var strList: String = PreferenceUtil.getInstance(mActivity).getValue("RECENT_SEARCH", "")
            var arrayList = ArrayList<String>()
            if (strList.length == 0) {
                arrayList.add(key)
                PreferenceUtil.getInstance(mActivity).setValue("RECENT_SEARCH", Gson().toJson(arrayList))
            } else {
                arrayList = Gson().fromJson(strList, object : TypeToken<ArrayList<String>>() {

                }.type)

                // a repeated keyword is moved to the end instead of being added twice
                for (i in arrayList.indices) {
                    if (key == arrayList[i]) {
                        // Returning right after the removal keeps the loop from walking indices
                        // that have shifted.
                        arrayList.removeAt(i)
                        arrayList.add(key)
                        PreferenceUtil.getInstance(mActivity).setValue("RECENT_SEARCH", Gson().toJson(arrayList))
                        return
                    }
                }


                // Evicts the oldest entry before appending, so the list never grows past 10.
                if (arrayList.size >= 10) {
                    arrayList.removeAt(0)
                }
                arrayList.add(key)
                PreferenceUtil.getInstance(mActivity).setValue("RECENT_SEARCH", Gson().toJson(arrayList))
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    private fun getRecentSearch(): ArrayList<String> {
        val strList: String = PreferenceUtil.getInstance(context).getValue("RECENT_SEARCH", "")
        var retList: ArrayList<String>;
        if (strList.length == 0) {
            retList = ArrayList<String>()
        } else {
            retList = Gson().fromJson(strList, object : TypeToken<ArrayList<String>>() {

            }.type)

        }
        // Reverses the stored order so the newest comes first: ["a","b","c"] is shown as
        // ["c","b","a"].
        retList.reverse()

        return retList

    }

    override fun onDestroyView() {
        // The text-change subscription lives as long as the view it watches.
        searchDisposable?.dispose()
        super.onDestroyView()
    }

    private fun handleSearch() {
        try {
            // skipInitialValue ignores the text present at subscription. debounce emits only after
            // 790 ms without a change, and RxJava delivers those events on its computation
            // scheduler, so observeOn moves them back to the main thread for view work. Errors
            // thrown while subscribing, or inside the handler, are swallowed.
            searchDisposable = RxTextView.afterTextChangeEvents(requireView().findViewById<EditText>(R.id.edtSearch))
                .skipInitialValue()
                .debounce(790, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    try {
                        // Empty text brings back the suggestion panel and hides the results.
                        if (!requireView().findViewById<EditText>(R.id.edtSearch).text.isEmpty()) {
                            // Every non-empty debounced text is recorded, including partial words
                            // left when typing paused.
                            addRecentSearchAndReload();
                            listResult.clear()
                            // The database search runs synchronously here before the list is
                            // redrawn.
                            listResult.addAll(search(requireView().findViewById<EditText>(R.id.edtSearch).text.toString()))
                            newAdapter?.notifyDataSetChanged()
                            requireView().findViewById<NestedScrollView>(R.id.layoutSuggestion).visibility = View.GONE
                            requireView().findViewById<RecyclerView>(R.id.rcvContent).visibility = View.VISIBLE
                        } else {
                            requireView().findViewById<NestedScrollView>(R.id.layoutSuggestion).visibility = View.VISIBLE
                            requireView().findViewById<RecyclerView>(R.id.rcvContent).visibility = View.GONE
                        }
                    } catch (ex: Exception) {

                    }

                }
        } catch (ex: Exception) {

        }

    }

    /**
     * Matches the whole phrase first, then each word on its own, appending only posts whose title
     * is not already in the list. For "ga nuong", the hits for "ga nuong" come first, then new
     * hits for "ga", then new hits for "nuong". Posts are keyed by title, so two posts with equal
     * titles count as one.
     */
    private fun search(str: String): ArrayList<Post> {
        val listResult = arrayListOf<Post>()
        val hashMap = HashMap<String, Post>()

        //do search keyword
        val keywordResult = FoodApplication.get().database.foodDao().newSearch(str)
        listResult.addAll(keywordResult)

        //put hashMap
        for (i in keywordResult.indices) {
            hashMap.put(keywordResult[i].title!!, keywordResult[i])
        }

        // search each word of the keyword, skipping posts already found
        val listStr = arrayListOf<String>()
        // Splits on runs of whitespace and drops empty tokens, so "  ga  nuong" yields
        // ["ga","nuong"].
        val listSplit = ArrayList(str.split("\\s+".toRegex()).filter { it.isNotEmpty() });
        listStr.addAll(listSplit)
        for (i in listStr.indices) {
            val wordResult = FoodApplication.get().database.foodDao().newSearch(listStr[i])
            for (j in wordResult.indices) {
                if (hashMap[wordResult[j].title!!] == null) {
                    listResult.add(wordResult[j])
                    hashMap.put(wordResult[j].title!!, wordResult[j])
                }
            }
        }

        return listResult
    }
}
