/*
 * Stand-in for loopj's TextHttpResponseHandler: the project's handlers extend it and override
 * the success and failure calls; finishing does nothing by itself.
 */
package com.loopj.android.http;

public abstract class TextHttpResponseHandler implements ResponseHandlerInterface {

    @Override
    public void onFinish() {
    }
}
