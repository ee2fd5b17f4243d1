package com.albelio;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start on this machine (README): the stand-in server runs with its shipped data,
 * Robolectric creates MyApplication and launches the manifest's launcher, SplashActivity, and
 * follows it to the screen the user lands on. That screen's visible texts are printed and a
 * picture of it is written to target/start.png.
 */
public class StartApp extends AppTest {

    @Override
    public void loadServer() throws Exception {
        if (server == null) {
            server = standin.StandInServer.start(Integer.getInteger("standin.port"));
        }
    }

    @Test
    public void start() throws Exception {
        System.out.println("stand-in server http://127.0.0.1:" + server.port() + "/");
        Activity screen = startHome();
        long end = System.currentTimeMillis() + 3000;
        idleUntil(() -> System.currentTimeMillis() > end);

        System.out.println("screen: " + screen.getClass().getSimpleName());
        View window = screen.getWindow().getDecorView();
        for (String text : visibleTexts(window)) {
            System.out.println("  " + text);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog:");
            for (String text : visibleTexts(dialog.getWindow().getDecorView())) {
                System.out.println("  " + text);
            }
        }
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        // The first draw starts the images' fade-in; the second, later one shows them.
        window.draw(new Canvas(picture));
        idleFor(1000);
        window.draw(new Canvas(picture));
        File png = new File(System.getProperty("user.dir"), "target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + png);
    }
}
