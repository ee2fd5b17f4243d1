/*
 * Chainable Bundle builder: each a(key, int) puts an int into Bundle a and returns this.
 */
package com.ogaclejapan.smarttablayout.a.a;

import android.os.Bundle;

public final class a_2 {

  public final Bundle a;

  public a_2() {
    this.a = new Bundle();
  }

  public final a_2 a(String key, int value) {
    a.putInt(key, value);
    return this;
  }

}
