/*
 * Stand-in for Google Analytics' ecommerce Product (analytics is not rebuilt).
 */
package com.google.android.gms.analytics.ecommerce;

import java.util.HashMap;
import java.util.Map;

public class Product {
    final Map<String, String> values = new HashMap<>();

    /** its parameters under the prefix */
    public Map<String, String> a(String prefix) {
        Map<String, String> out = new HashMap<>();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            out.put(prefix + entry.getKey(), entry.getValue());
        }
        return out;
    }
}
