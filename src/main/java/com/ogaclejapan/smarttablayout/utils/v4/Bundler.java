/*
 * Chainable Bundle builder: each putInt(key, int) puts an int into Bundle bundle and returns this.
 */
package com.ogaclejapan.smarttablayout.utils.v4;

import android.os.Bundle;

public final class Bundler {

  public final Bundle bundle;

  public Bundler() {
    this.bundle = new Bundle();
  }

  public final Bundler putInt(String key, int value) {
    bundle.putInt(key, value);
    return this;
  }

}
