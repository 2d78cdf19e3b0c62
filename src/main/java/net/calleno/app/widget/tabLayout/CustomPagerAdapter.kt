/*
 * Serves a fixed list of fragments to a pager. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the
 * selected page reaches resumed, and the others stop at started. titles needs at least as many
 * entries as fragments, or getPageTitle throws for the extra positions.
 */
package net.calleno.app.widget.tabLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/** Pages are the given fragments; the tab titles come from titles at the same positions. */
class CustomPagerAdapter(fm: FragmentManager, private val fragments: List<Fragment>, private val titles: List<String>) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getPageTitle(position: Int): CharSequence = titles[position]
}
