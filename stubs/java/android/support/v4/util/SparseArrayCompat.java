/*
 * Stand-in for the support library's SparseArrayCompat: the framework SparseArray, whose remove
 * and put it keeps.
 */
package android.support.v4.util;

import android.util.SparseArray;

public class SparseArrayCompat extends SparseArray<Object> {
    public SparseArrayCompat(int initialCapacity) {
        super(initialCapacity);
    }
}
