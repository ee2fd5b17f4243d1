/*
 * Stand-in for Glide's FutureTarget: get() waits for the loaded file.
 */
package com.bumptech.glide.request;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class FutureTarget extends FutureTask<File> {

    public FutureTarget(Callable<File> load) {
        super(load);
    }
}
