/*
 * Stand-in for Glide's FutureTarget (shortened name): get() waits for the loaded file.
 */
package com.bumptech.glide.f;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class b_2 extends FutureTask<File> {

    public b_2(Callable<File> load) {
        super(load);
    }
}
