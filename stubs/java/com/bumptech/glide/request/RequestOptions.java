/*
 * Stand-in for Glide's RequestOptions under its own name: the shortened f.h.
 */
package com.bumptech.glide.request;

import com.bumptech.glide.f.h;

public class RequestOptions extends h {
}
