/*
 * Supplies the four home-screen tabs to a ViewPager and recolours their custom tab views. The
 * constructor builds every fragment up front, in the same order as the Title array, so position i
 * pairs fragment i with title i. getMyAreaFragment gives callers direct access to the fourth
 * fragment. setOnSelectView and setUnSelectView switch a tab label between the selected and
 * unselected colours.
 */
package com.cydatix.monanngon.nauanngon.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.cydatix.monanngon.nauanngon.R;
import com.cydatix.monanngon.nauanngon.ui.home.view.CategoryFoodFragment;
import com.cydatix.monanngon.nauanngon.ui.home.view.DiscoveryFoodFragment;
import com.cydatix.monanngon.nauanngon.ui.home.view.MyAreaFoodFragment;
import com.cydatix.monanngon.nauanngon.ui.recommend.view.RecommendFragment;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends FragmentPagerAdapter {
    /**
     * Titles are indexed by position and must match the fragments list in length and order.
     */
    private static final String[] Title = new String[]{"Khám phá", "Gợi ý", "Chuyên mục", "Cá nhân"};
    private Context context;
    private List<Fragment> fragments = new ArrayList<>();
    private MyAreaFoodFragment myAreaFragment;

    public ViewPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        fragments.add(new DiscoveryFoodFragment());
        fragments.add(new RecommendFragment());
        fragments.add(new CategoryFoodFragment());
        myAreaFragment = new MyAreaFoodFragment();
        fragments.add(myAreaFragment);
        this.context = context;
    }

    public MyAreaFoodFragment getMyAreaFragment() {
        return myAreaFragment;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the prebuilt instance rather than creating a new one, so the same fragment
        // object always backs a given position.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return Title[position];
    }

    public void setOnSelectView(TabLayout tabLayout, int position) {
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        // Each tab must have a custom view that holds tvIconTab; a tab without one throws here.
        View view = tab.getCustomView();
        TextView tvTitle = view.findViewById(R.id.tvIconTab);
        tvTitle.setTextColor(context.getResources().getColor(R.color.colorPrimary));
    }

    public void setUnSelectView(TabLayout tabLayout, int position) {
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        View view = tab.getCustomView();
        TextView tvTitle = view.findViewById(R.id.tvIconTab);
        tvTitle.setTextColor(context.getResources().getColor(R.color.color1));
    }

}
