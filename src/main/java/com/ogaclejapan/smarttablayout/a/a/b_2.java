/*
 * Page entry holding a title, a fragment class name and an extras Bundle.
 */
package com.ogaclejapan.smarttablayout.a.a;

import android.os.Bundle;

public final class b_2 extends com.ogaclejapan.smarttablayout.a.a_2 {

  final String b;
  final Bundle c;

  private b_2(CharSequence title, String className, Bundle extras) {
    super(title);
    this.b = className;
    this.c = extras;
  }

  /**
   * The only way to create an entry, since the constructor is private; the class is stored by name
   * from clazz.getName().
   */
  static b_2 a(CharSequence title, Class clazz, Bundle extras) {
    return new b_2(title, clazz.getName(), extras);
  }

}
