package com.albelio;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/**
 * The app's start on this machine (README): the stand-in server starts, Robolectric hosts the app
 * and creates MyApplication from the manifest; this prints what the start read from native-lib.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        StandInServer server = StandInServer.start(Integer.getInteger("standin.port"));
        System.out.println("server     http://127.0.0.1:" + server.port() + "/");
        System.out.println("baseUrl    " + MyApplication.baseUrl);
        System.out.println("apiUrl     " + MyApplication.apiUrl);
        System.out.println("updateUrl  " + MyApplication.updateUrl);
        System.out.println("privacyUrl " + MyApplication.privacyUrl);
        System.out.println("showText   " + MyApplication.showText);
        server.stop();
    }
}
