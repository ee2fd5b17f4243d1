/*
 * ArrayList of page entries tied to a Context; a(context) starts an e builder for a new list.
 */
package com.ogaclejapan.smarttablayout.a.a;

import android.content.Context;

public final class d extends com.ogaclejapan.smarttablayout.a.b_2 {

  public d(Context context) {
    super(context);
  }

  public static e a(Context context) {
    return new e(context);
  }

}
