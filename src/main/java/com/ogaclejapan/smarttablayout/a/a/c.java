/*
 * FragmentPagerAdapter over a d page list, where each position maps to a b_2 entry. The entry's
 * title becomes the page title, and its class name and extras Bundle build the Fragment through
 * Fragment.instantiate. Fragments that instantiateItem returns are handed to b by position,
 * wrapped in a WeakReference so b does not keep them alive. destroyItem passes the position to b.remove
 * before the base class removes the item.
 */
package com.ogaclejapan.smarttablayout.a.a;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.util.SparseArrayCompat;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public final class c extends FragmentPagerAdapter {

  private final d a;
  private final SparseArrayCompat b;

  public c(FragmentManager fm, d pages) {
    super(fm);
    this.a = pages;
    this.b = new SparseArrayCompat(pages.size());
  }

  private b_2 a(int position) {
    return (b_2) a.get(position);
  }

  @Override
  public final void destroyItem(ViewGroup container, int position, Object object) {
    b.remove(position);
    super.destroyItem(container, position, object);
  }

  @Override
  public final int getCount() {
    return a.size();
  }

  @Override
  public final Fragment getItem(int position) {
    b_2 page = a(position);
    Context context = a.a;
    // Writes the position into the entry's own extras Bundle before instantiating, so that Bundle
    // is changed in place and the new fragment receives its position under this key.
    page.c.putInt("FragmentPagerItem:Position", position);
    return Fragment.instantiate(context, page.b, page.c);
  }

  @Override
  public final CharSequence getPageTitle(int position) {
    return a(position).a;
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
      b.put(position, new WeakReference(fragment));
    }
    return obj;
  }
}
