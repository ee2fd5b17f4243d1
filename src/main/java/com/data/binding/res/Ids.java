/*
 * Holds one id, dataBinding, assigned in a static block, so callers never inline it.
 */
package com.data.binding.res;

public final class Ids {
    public static final int dataBinding;

    static {
        dataBinding = 2131820552;
    }
}
