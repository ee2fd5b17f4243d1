/*
 * Stand-in for Google Analytics' ecommerce ProductAction (analytics is not rebuilt).
 */
package com.google.android.gms.analytics.ecommerce;

import java.util.HashMap;
import java.util.Map;

public class ProductAction {
    final Map<String, String> values = new HashMap<>();

    /** build: its parameters */
    public Map<String, String> a() {
        return new HashMap<>(values);
    }
}
