/*
 * Builder that appends b_2 entries to its list a and returns itself for chaining. The two-argument
 * form gives each entry a fresh empty Bundle.
 */
package com.ogaclejapan.smarttablayout.a.a;

import android.content.Context;
import android.os.Bundle;

public final class e {

  public final d a;

  public e(Context context) {
    this.a = new d(context);
  }

  private e a(b_2 item) {
    a.add(item);
    return this;
  }

  public final e a(CharSequence title, Class clazz) {
    return a(b_2.a(title, clazz, new Bundle()));
  }

  public final e a(CharSequence title, Class clazz,
                                       Bundle extras) {
    return a(b_2.a(title, clazz, extras));
  }

}
