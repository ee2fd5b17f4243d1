/*
 * Stand-in for Picasso's Callback; the app passes none, so no methods are declared.
 */
package com.squareup.picasso;

public interface Callback {
}
