/*
 * Abstract page entry holding a public title; b is always 1.
 */
package com.ogaclejapan.smarttablayout.a;

public abstract class a_2 {

  public final CharSequence a;

  private final float b;

  protected a_2(CharSequence title) {
    this.a = title;
    this.b = 1;
  }

}
