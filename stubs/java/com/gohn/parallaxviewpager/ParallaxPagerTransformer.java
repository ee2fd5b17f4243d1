/*
 * Stand-in for ParallaxViewPager's ParallaxPagerTransformer: which views inside a page move
 * (speedMap), and by what factor of the page's offset.
 */
package com.gohn.parallaxviewpager;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class ParallaxPagerTransformer {
    /** View id to factor. */
    public HashMap<Integer, Float> speedMap = new HashMap<>();

    /**
     * Moves the mapped views inside page, which stands offset pages from the shown one (negative
     * to the left), against the paging by their factor of that distance.
     */
    void transformPage(View page, float offset) {
        for (Map.Entry<Integer, Float> entry : speedMap.entrySet()) {
            View view = page.findViewById(entry.getKey());
            if (view != null) {
                view.setTranslationX(-offset * page.getWidth() * entry.getValue());
            }
        }
    }
}
