/*
 * Page entry holding a title, a fragment class name and an extras Bundle.
 */
package com.ogaclejapan.smarttablayout.utils.v4;

import android.os.Bundle;

public final class FragmentPagerItem extends com.ogaclejapan.smarttablayout.utils.PagerItem {

  final String className;
  final Bundle args;

  private FragmentPagerItem(CharSequence title, String className, Bundle extras) {
    super(title);
    this.className = className;
    this.args = extras;
  }

  /**
   * The only way to create an entry, since the constructor is private; the class is stored by name
   * from clazz.getName().
   */
  static FragmentPagerItem of(CharSequence title, Class clazz, Bundle extras) {
    return new FragmentPagerItem(title, clazz.getName(), extras);
  }

}
