/*
 * Abstract page entry holding a public title; b is always 1.
 */
package com.ogaclejapan.smarttablayout.utils;

public abstract class PagerItem {

  public final CharSequence title;

  private final float b;

  protected PagerItem(CharSequence title) {
    this.title = title;
    this.b = 1;
  }

}
