/*
 * Pages of a ViewPager2 (the history tabs, the home tabs), held in fragments. Callers replace the
 * list or one of its pages and then notify, so a page is identified by its fragment, not by its
 * position, and a replaced page is created anew.
 */
package app.transactions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class PagerAdapter : FragmentStateAdapter {
  constructor(activity: FragmentActivity) : super(activity)
  constructor(fragment: Fragment) : super(fragment)
  var fragments: ArrayList<Fragment> = ArrayList()

  fun setPages(pages: ArrayList<Fragment>) {
    fragments = pages
  }

  override fun getItemCount(): Int = fragments.size

  override fun createFragment(position: Int): Fragment = fragments[position]

  override fun getItemId(position: Int): Long = System.identityHashCode(fragments[position]).toLong()

  override fun containsItem(itemId: Long): Boolean =
    fragments.any { System.identityHashCode(it).toLong() == itemId }
}
