/*
 * Starts the app and checks that the first screen is the category screen, with 14 tabs and a
 * support action bar. It then prints the toolbar title, the tab titles and the URLs of the first
 * category's pages to standard output. The printing asserts nothing, so only the checks before it
 * can fail.
 */
package com.midavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.midavio.adapters.ViewPagerAdapter;
import com.midavio.fragment.CategoryFragment;
import com.midavio.fragment.ImageListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: run alone, it prints what the first screen shows. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestBase {

    @Test
    public void appStartsOnTheCategoryScreenWithOneTabPerCategory() throws Exception {
        start();
        // ColorBook.getInstance must return the very application object Robolectric created.
        assertSame(ColorBook.getInstance(), RuntimeEnvironment.getApplication());
        CategoryFragment screen = (CategoryFragment) current();
        assertEquals(14, screen.tlCategory.getTabCount());
        // The theme has no action bar: the category toolbar became it.
        assertNotNull(activity.getSupportActionBar());

        System.out.println("Toolbar: " + screen.tvToolbarTitle.getText());
        StringBuilder tabs = new StringBuilder("Tabs:");
        // Tab titles are joined with " | ", with a single space before the first.
        for (int i = 0; i < screen.tlCategory.getTabCount(); i++) {
            tabs.append(i == 0 ? " " : " | ").append(screen.tlCategory.getTabAt(i).getText());
        }
        System.out.println(tabs);
        // Takes the pager adapter's first item and lists the URL of each image in its category.
        ImageListFragment first = (ImageListFragment) ((ViewPagerAdapter) screen.vpCategory.getAdapter()).getItem(0);
        StringBuilder pages = new StringBuilder("Pages of " + first.category + ":");
        for (int i = 0; i < first.images.size(); i++) {
            pages.append(" ").append(first.images.get(i).getUrl());
        }
        System.out.println(pages);
    }
}
