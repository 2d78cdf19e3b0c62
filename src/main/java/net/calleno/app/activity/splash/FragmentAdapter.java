/*
 * Supplies a ViewPager2 with fragments taken from a list handed in through setFragmentList. The
 * page count follows the list size, and each page is the list entry at that position.
 */
package net.calleno.app.activity.splash;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class FragmentAdapter extends FragmentStateAdapter {
    private static final String TAG = FragmentAdapter.class.getSimpleName();

    private List<Fragment> fragmentList;

    public FragmentAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    public void setFragmentList(List<Fragment> fragmentList) {
        // Stores the reference only; the pager sees the list through getItemCount and
        // createFragment.
        this.fragmentList = fragmentList;
    }

    public FragmentAdapter(Fragment fragment) {
        super(fragment);
    }

    public FragmentAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    public Fragment createFragment(int position) {
        // An index past the end, or no list at all, falls through to a blank Fragment instead of
        // throwing.
        if (fragmentList != null && fragmentList.size() > position) {
            return fragmentList.get(position);
        }
        return new Fragment();
    }

    @Override
    public int getItemCount() {
        // With no list set the pager has zero pages, so createFragment is not asked for any.
        return fragmentList == null ? 0 : fragmentList.size();
    }
}
