/*
 * ArrayList base for page lists that keeps its construction Context in a.
 */
package com.ogaclejapan.smarttablayout.a;

import android.content.Context;

import java.util.ArrayList;

public abstract class b_2 extends ArrayList {

  public final Context a;

  protected b_2(Context context) {
    this.a = context;
  }

}
