package com.albelio;

import com.wallking.hd.wallpapers.R;

/**
 * Attribute arrays that the custom views read their XML attributes with, in the order of
 * res/values/attrs.xml.
 */
public final class ResourceStyleables {
    public static final int[] CircleProgressBar = R.styleable.CircleProgressBar;
}
