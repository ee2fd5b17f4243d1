/*
 * FragmentPagerAdapter over a FragmentPagerItems list; each position maps to a FragmentPagerItem. Its
 * title becomes the page title, and its class name and extras Bundle build the Fragment through
 * Fragment.instantiate. Fragments that instantiateItem returns are handed to holder by position,
 * wrapped in a WeakReference so holder does not keep them alive. destroyItem passes the position to holder.remove
 * before the base class removes the item.
 */
package com.ogaclejapan.smarttablayout.utils.v4;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.util.SparseArrayCompat;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public final class FragmentPagerItemAdapter extends FragmentPagerAdapter {

  private final FragmentPagerItems pages;
  private final SparseArrayCompat holder;

  public FragmentPagerItemAdapter(FragmentManager fm, FragmentPagerItems pages) {
    super(fm);
    this.pages = pages;
    this.holder = new SparseArrayCompat(pages.size());
  }

  private FragmentPagerItem getPagerItem(int position) {
    return (FragmentPagerItem) pages.get(position);
  }

  @Override
  public final void destroyItem(ViewGroup container, int position, Object object) {
    holder.remove(position);
    super.destroyItem(container, position, object);
  }

  @Override
  public final int getCount() {
    return pages.size();
  }

  @Override
  public final Fragment getItem(int position) {
    FragmentPagerItem page = getPagerItem(position);
    Context context = pages.a;
    // Writes the position into the entry's own extras Bundle before instantiating, so that Bundle
    // is changed in place and the new fragment receives its position under this key.
    page.args.putInt("FragmentPagerItem:Position", position);
    return Fragment.instantiate(context, page.className, page.args);
  }

  @Override
  public final CharSequence getPageTitle(int position) {
    return getPagerItem(position).title;
  }

  @Override
  public final float getPageWidth(int position) {
    return super.getPageWidth(position);
  }

  @Override
  public final Object instantiateItem(ViewGroup container, int position) {
    Object obj = super.instantiateItem(container, position);
    if (obj instanceof Fragment) {
      Fragment fragment = (Fragment) obj;
      holder.put(position, new WeakReference(fragment));
    }
    return obj;
  }
}
