/*
 * ArrayList base for page lists that keeps its construction Context in a.
 */
package com.ogaclejapan.smarttablayout.utils;

import android.content.Context;

import java.util.ArrayList;

public abstract class PagerItems extends ArrayList {

  public final Context a;

  protected PagerItems(Context context) {
    this.a = context;
  }

}
