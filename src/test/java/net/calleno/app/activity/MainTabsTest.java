/*
 * Checks MainActivity's bottom tabs. Tapping a tab must switch the ViewPager2 page, show that
 * page's fragment class, colour only the selected label and give it its selected top icon.
 * assertTab first waits for the page fragment, then checks the pager position, the fragment, all
 * three label colours and the selected icon.
 */
package net.calleno.app.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import net.calleno.app.MainActivity;
import net.calleno.app.R;
import net.calleno.app.AppTestBase;
import net.calleno.app.TestSupport;
import net.calleno.app.activity.home.HomeFragment;
import net.calleno.app.activity.personal.PersonalFragment;
import net.calleno.app.activity.program.ProgramFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class MainTabsTest extends AppTestBase {
    private MainActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void assertTab(int page, Class<?> fragment, int selectedTv, int selectedColor, int selectedIcon) {
        ViewPager2 pager = activity.findViewById(R.id.viewPager);
        // FragmentStateAdapter tags each page fragment "f" plus its item id, which is the position
        // here, and adds it asynchronously, so the wait has to come first.
        TestSupport.waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("f" + page) != null);
        assertEquals(page, pager.getCurrentItem());
        assertEquals(fragment, activity.getSupportFragmentManager().findFragmentByTag("f" + page).getClass());
        for (int tv : new int[]{R.id.homeTv, R.id.compileTv, R.id.personalTv}) {
            TextView view = activity.findViewById(tv);
            // Every unselected label must be color_8E8E93; the selected colour is passed in
            // because the personal tab uses color_theme_survey instead of colorPrimary.
            int color = tv == selectedTv ? selectedColor : R.color.color_8E8E93;
            assertEquals(ContextCompat.getColor(activity, color), view.getCurrentTextColor());
        }
        TextView selected = activity.findViewById(selectedTv);
        // Index 1 of getCompoundDrawables is the top drawable, and Robolectric's shadow records
        // the resource it was created from.
        assertEquals(selectedIcon, shadowOf(selected.getCompoundDrawables()[1]).getCreatedFromResId());
    }

    @Test
    public void eachTabShowsItsPageAndHighlightsOnlyItself() {
        assertTab(0, HomeFragment.class, R.id.homeTv, R.color.colorPrimary, R.mipmap.ic_nav_tab_home_select);
        activity.findViewById(R.id.compileTab).performClick();
        assertTab(1, ProgramFragment.class, R.id.compileTv, R.color.colorPrimary, R.mipmap.ic_nav_tab_compile_select);
        activity.findViewById(R.id.personalTab).performClick();
        assertTab(2, PersonalFragment.class, R.id.personalTv, R.color.color_theme_survey, R.mipmap.ic_nav_tab_personal_select);
        activity.findViewById(R.id.homeTab).performClick();
        assertTab(0, HomeFragment.class, R.id.homeTv, R.color.colorPrimary, R.mipmap.ic_nav_tab_home_select);
    }
}
