/*
 * Stand-in for Google Analytics' HitBuilders.HitBuilder (analytics is not rebuilt): the hit's
 * parameters, product action, impressions, promotions and products, which the caller builds.
 */
package com.google.android.gms.analytics;

import com.google.android.gms.analytics.a.ProductAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class e {
    /** parameters */
    public final Map<String, String> a = new HashMap<>();
    /** product action */
    public ProductAction b;
    /** impressions: list name to its List of a.a_2 products (raw, as the caller reads it) */
    public final Map c = new HashMap();
    /** promotions */
    public final List<com.google.android.gms.analytics.a.c> d = new ArrayList<>();
    /** products */
    public final List<com.google.android.gms.analytics.a.a_2> e = new ArrayList<>();
}
