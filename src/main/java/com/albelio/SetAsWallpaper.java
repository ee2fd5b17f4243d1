/*
 * Previews the image file named by the image_path extra and lets the user switch between two
 * previews: cropView in CROP_MODE and deviceView in FIT_MODE. applyStandardMode and applyFitMode
 * keep mode, the visible view and the standardButton label in step. The image is loaded into
 * imageView with Glide, and the listeners on the scale buttons and the set button each receive
 * this activity.
 */
package com.albelio;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.wallking.hd.wallpapers.R;
import com.albelio.wallpapermanager.CropView;
import com.albelio.wallpapermanager.DeviceView;
import com.albelio.wallpapermanager.ScreenUtils;

import java.io.File;

public class SetAsWallpaper extends BaseActivity {
    Button standardButton;
    Button selectedScaleButton;
    CropView cropView;
    DeviceView deviceView;
    ImageView imageView;
    String imagePath;
    /**
     * Instance initializers run after the static ones, so this starts as 1; applyStandardMode in
     * onCreate sets it again together with the views.
     */
    int mode = CROP_MODE;
    /**
     * The two values of mode. They must stay distinct.
     */
    static int CROP_MODE = 1;
    static int FIT_MODE = 2;

    static void applyFitMode(SetAsWallpaper wallpaper) {
        wallpaper.mode = FIT_MODE;
        // 0 is View.VISIBLE and 8 is View.GONE, so in FIT_MODE only deviceView takes up space.
        wallpaper.deviceView.setVisibility(0);
        wallpaper.cropView.setVisibility(8);
        wallpaper.standardButton.setText("FIT");
    }

    /**
     * The reverse of applyFitMode. mode, the visible view and the button label change
     * together.
     */
    final void applyStandardMode() {
        mode = CROP_MODE;
        deviceView.setVisibility(8);
        cropView.setVisibility(0);
        standardButton.setText("Standard");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent data = getIntent();
        imagePath = data.getStringExtra("image_path");
        // Without a path there is nothing to load, so the activity ends before inflating its
        // layout; the return keeps onCreate from touching the views.
        if (TextUtils.isEmpty(imagePath)) {
            finish();
            return;
        }
        setContentView(R.layout.activity_set_as_wallpaper);
        setupToolbar("Set As Wallpaper");
        getDelegate().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        imageView = (ImageView) findViewById(R.id.imgSetAsWallpaper);
        cropView = (CropView) findViewById(R.id.cropImageView);
        deviceView = (DeviceView) findViewById(R.id.deviceCropView);
        standardButton = (Button) findViewById(R.id.btnStandard);
        // selectedScaleButton starts as standardButton, matching the standard mode applied just
        // below.
        selectedScaleButton = standardButton;
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        applyStandardMode();
        findViewById(R.id.btnSetAsWallpaper).setOnClickListener(new SetWallpaperClickListener(this));
        RequestBuilder requestBuilder = Glide.with((Activity) SetAsWallpaper.this).load(new File(imagePath));
        // The listener is set on the builder before into() starts the load, so it is in place when
        // the load result arrives.
        requestBuilder.requestListener = new SetAsImageListener(this);
        requestBuilder.into(imageView);
        ScreenUtils.getInstance();
        // The screen size is read once here and passed to CropRatioClickListener.
        final Point screenSize = ScreenUtils.getScreenSize(this);
        findViewById(R.id.btnScrollable).setOnClickListener(new InitClickListener(this));
        findViewById(R.id.btnFixed).setOnClickListener(new ReloadClickListener(this));
        standardButton.setOnClickListener(new CropRatioClickListener(this, screenSize));
        findViewById(R.id.btnEntire).setOnClickListener(new CenterInsideClickListener(this));
        findViewById(R.id.btnFree).setOnClickListener(new MatrixClickListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //noinspection SimplifiableIfStatement
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }
}
