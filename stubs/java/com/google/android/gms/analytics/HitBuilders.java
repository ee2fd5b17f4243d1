/*
 * Stand-in for Google Analytics' HitBuilders (analytics is not rebuilt): HitBuilder holds the
 * hit's parameters, product action, impressions, promotions and products, which the caller
 * builds; ScreenViewBuilder is one for a screen view.
 */
package com.google.android.gms.analytics;

import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;
import com.google.android.gms.analytics.ecommerce.Promotion;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HitBuilders {

    public static class HitBuilder {
        /** parameters */
        public final Map<String, String> a = new HashMap<>();
        /** product action */
        public ProductAction b;
        /** impressions: list name to its List of Product (raw, as the caller reads it) */
        public final Map c = new HashMap();
        /** promotions */
        public final List<Promotion> d = new ArrayList<>();
        /** products */
        public final List<Product> e = new ArrayList<>();
    }

    public static class ScreenViewBuilder extends HitBuilder {
        public ScreenViewBuilder() {
            a.put("&t", "screenview");
        }
    }
}
