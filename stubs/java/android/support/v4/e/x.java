/*
 * Stand-in for the support library's SparseArrayCompat under its shortened name: the framework
 * SparseArray, a() is remove and b() is put.
 */
package android.support.v4.e;

import android.util.SparseArray;

public class x extends SparseArray<Object> {
    public x(int initialCapacity) {
        super(initialCapacity);
    }

    public void a(int key) {
        remove(key);
    }

    public void b(int key, Object value) {
        put(key, value);
    }
}
