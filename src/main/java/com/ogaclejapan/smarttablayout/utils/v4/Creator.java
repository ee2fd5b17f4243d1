/*
 * Builder that adds FragmentPagerItem entries to items and returns itself for chaining. The two-argument
 * form gives each entry a fresh empty Bundle.
 */
package com.ogaclejapan.smarttablayout.utils.v4;

import android.content.Context;
import android.os.Bundle;

public final class Creator {

  public final FragmentPagerItems items;

  public Creator(Context context) {
    this.items = new FragmentPagerItems(context);
  }

  private Creator add(FragmentPagerItem item) {
    items.add(item);
    return this;
  }

  public final Creator add(CharSequence title, Class clazz) {
    return add(FragmentPagerItem.of(title, clazz, new Bundle()));
  }

  public final Creator add(CharSequence title, Class clazz,
                                       Bundle extras) {
    return add(FragmentPagerItem.of(title, clazz, extras));
  }

}
