/*
 * ArrayList of page entries tied to a Context; with(context) starts a Creator for a new list.
 */
package com.ogaclejapan.smarttablayout.utils.v4;

import android.content.Context;

public final class FragmentPagerItems extends com.ogaclejapan.smarttablayout.utils.PagerItems {

  public FragmentPagerItems(Context context) {
    super(context);
  }

  public static Creator with(Context context) {
    return new Creator(context);
  }

}
