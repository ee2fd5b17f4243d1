/*
 * Stand-in for loopj's TextHttpResponseHandler: the project's handlers extend it and override
 * the success and failure calls; finishing does nothing by itself.
 */
package com.e.a.a;

public abstract class ac implements g {

    @Override
    public void d() {
    }
}
