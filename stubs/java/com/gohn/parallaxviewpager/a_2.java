/*
 * Stand-in for ParallaxViewPager's parallax settings (shortened name): which views inside a page
 * move, and by what factor of the page's offset.
 */
package com.gohn.parallaxviewpager;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class a_2 {
    /** View id to factor. */
    public HashMap<Integer, Float> a = new HashMap<>();

    /**
     * Moves the mapped views inside page, which stands offset pages from the shown one (negative
     * to the left), against the paging by their factor of that distance.
     */
    void a(View page, float offset) {
        for (Map.Entry<Integer, Float> entry : a.entrySet()) {
            View view = page.findViewById(entry.getKey());
            if (view != null) {
                view.setTranslationX(-offset * page.getWidth() * entry.getValue());
            }
        }
    }
}
