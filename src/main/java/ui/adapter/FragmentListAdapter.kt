/*
 * Feeds a ViewPager2 a fixed list of prebuilt fragments: the page count is the list size, and each
 * position returns the instance already stored in the list.
 */
package ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentListAdapter(fragmentActivity: FragmentActivity, fragments: List<Fragment>):
    FragmentStateAdapter(fragmentActivity){

    val fragments: List<Fragment> = fragments

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }
}
