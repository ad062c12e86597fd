package com.midavio.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager over fragments added in order; page index, fragment and tab title share one position.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    //region ========================================= Fields =========================================

    // List to save Fragments to show.
    public final List<Fragment> fragments = new ArrayList<>();

    // List to save Titles to show in Tabs.
    public final List<String> titles = new ArrayList<>();

    //endregion

    //region ==================================== Constructor =========================================

    /**
     * ViewPagerAdapter class parameterized constructor.
     *
     * @param manager FragmentManager object used to manage fragments.
     */
    public ViewPagerAdapter(FragmentManager manager) {
        super(manager);
    }

    //endregion

    //region ====================================== Functions =========================================

    /**
     * Method to add instance of Fragment and Titles in the corresponding Pager List.
     *
     * @param fragment Instance of Fragment class.
     * @param title    Title to show in Tab.
     */
    public void addFragment(Fragment fragment, String title) {
        // Fragments and titles must be added together so both lists stay the same length;
        // getPageTitle assumes it.
        fragments.add(fragment);
        titles.add(title);
    }

    // Method to return the number of pages the ViewPagerAdapter will have.
    @Override
    public int getCount() {
        // Page count follows the fragment list only, so a title without a fragment is never shown.
        return fragments.size();
    }

    // Method to return an Instance of Fragment class.
    @Override
    public Fragment getItem(int position) {
        // Returns the same held instance each time rather than creating a new one.
        return fragments.get(position);
    }

    // Method to return the Title of the Tab view.
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    //endregion
}
