package com.midavio.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.midavio.activities.MainActivity;
import com.midavio.adapters.ViewPagerAdapter;
import com.midavio.colorbook.R;
import com.midavio.view.CustomTabLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts one tab per image category, each backed by an ImageListFragment.
 */
public class CategoryFragment extends BaseFragment implements TabLayout.BaseOnTabSelectedListener {

    //region ========================================= Fields =========================================

    public MainActivity activity;

    // Toolbar widget of the screen.
    public Toolbar toolbarMain;

    // TextView of Toolbar to show default title.
    public AppCompatTextView tvToolbarTitle;

    // TabLayout UI widget used to show Tab layout where You can filter CategoryList according to Tabs.
    public CustomTabLayout tlCategory;

    // ViewPager UI widget to set Adapter used to show List of Category under Tabs.
    public ViewPager vpCategory;

    public List<String> categories = new ArrayList<>();

    //endregion

    //region ====================================== Functions =========================================

    /**
     * Method to initialize the views and variables used in layout.
     */
    public final void setupViews() {
        // Selecting the title view lets its marquee scroll.
        tvToolbarTitle.setSelected(true);

        // Add the Toolbar to the activity too.
        activity.setSupportActionBar(toolbarMain);

        // Method to set the ViewPager Adapter.
        setupViewPager(vpCategory);

        // Must run after the adapter is set so the tabs are built from its page titles.
        tlCategory.setupWithViewPager(vpCategory);
        tlCategory.addOnTabSelectedListener(this);
    }

    /**
     * Method to set the ViewPager Adapter.
     *
     * @param pager ViewPager widget where fragments will be attached.
     */
    public final void setupViewPager(ViewPager pager) {
        // Cleared first so repeated setup does not duplicate categories.
        categories.clear();
        // Each string is both the tab title and the assets folder name listed by
        // ImageListFragment, so it must match that folder exactly.
        categories.add("חיות");
        categories.add("מנדלות");
        categories.add("ציפורים");
        categories.add("פרחים");
        categories.add("פירות");
        categories.add("חרקים");
        categories.add("נסיכות");
        categories.add("חיות ים");
        categories.add("צורות");
        categories.add("ירקות");
        categories.add("כלי רכב");
        categories.add("עוגות");
        categories.add("בנות");
        categories.add("בתים");

        // Child fragment manager ties the pages' lifetime to this fragment.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        // Keeps every category page alive, so all pages load their images up front.
        vpCategory.setOffscreenPageLimit(categories.size());
        for (String category : categories) {
            adapter.addFragment(ImageListFragment.newInstance(category), category);
        }
        pager.setAdapter(adapter);
    }

    //endregion

    //region ============================= Overridden Fragment Class Methods ===================================

    // Called when the fragment is attached to its context.
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A non-MainActivity host leaves activity null.
        if (context instanceof MainActivity)
            activity = (MainActivity) context;
    }

    // Called to have the fragment instantiate its user interface view.
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category, container, false);
        ButterKnife.bind(this, view);

        // Views must be bound before setupViews touches them.
        setupViews();

        return view;
    }

    //endregion

    //region ====================================== Click Listeners ===================================

    /**
     * Called when a view has been clicked.
     *
     * @param v View clicked.
     */
    public void onViewClicked(View v) {
        // Only the settings button is wired to this method by the binding class.
        switch (v.getId()) {
            case R.id.iv_setting:
                replaceFragment(new SettingsFragment(), R.id.fl_main_container, true);
                break;
            default:
                showMessage("Home Default click called.");
                break;
        }
    }

    //endregion

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
