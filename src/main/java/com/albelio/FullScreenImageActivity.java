/*
 * Shows one wallpaper in a BigImageView, received as a ModelWallpaper under the "model" intent
 * extra. Its thumb and thumbOriginal URIs go to showImage, and image, save and load events go to
 * listeners that hold this activity.
 */
package com.albelio;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.github.piasy.biv.BigImageViewer;
import com.github.piasy.biv.indicator.progresspie.ProgressPieIndicator;
import com.github.piasy.biv.loader.glide.GlideImageLoader;
import com.github.piasy.biv.view.BigImageView;
import com.wallking.hd.wallpapers.R;
import com.albelio.model.ModelWallpaper;

public class FullScreenImageActivity extends BaseActivity {

    BigImageView imageView;
    private ModelWallpaper wallpaper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getApplicationContext();
        // Replaces BigImageViewer.sInstance with a new one, built on the application context, every
        // time the activity is created.
        BigImageViewer.sInstance = new BigImageViewer(new GlideImageLoader(context));
        // The window feature and fullscreen flag are set before setContentView, which
        // requestWindowFeature requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_full_screen_image);

        wallpaper = (ModelWallpaper) getIntent().getSerializableExtra("model");
        // A missing wallpaper finishes the activity and leaves imageView null, which
        // onDetachedFromWindow checks for.
        if (wallpaper == null) {
            finish();
        } else {
            imageView = (BigImageView) findViewById(R.id.mBigImage);

            imageView.setProgressIndicator(new ProgressPieIndicator());
            imageView.showImage(Uri.parse(wallpaper.thumb), Uri.parse(wallpaper.thumbOriginal));
            imageView.mImageView.setOnImageEventListener(new FullScreenImageEventListener(this));
            imageView.setImageSaveCallback(new FullScreenImageListener(this));
            imageView.setImageLoaderCallback(new FullScreenImageLoadListener(this));
        }


    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (imageView != null){
            imageView.mImageLoader.cancel(imageView.hashCode());
        }
    }
}
