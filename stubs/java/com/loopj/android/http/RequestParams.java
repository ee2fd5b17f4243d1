/*
 * Stand-in for loopj's RequestParams under its own name; com.e.a.a.v does the work.
 */
package com.loopj.android.http;

public class RequestParams extends com.e.a.a.v {

    public void put(String key, String value) {
        a(key, value);
    }

    public void put(String key, int value) {
        a(key, value);
    }
}
