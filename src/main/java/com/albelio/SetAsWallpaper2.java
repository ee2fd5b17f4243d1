/*
 * Previews one wallpaper and applies it as the device wallpaper. onCreate reads the ModelWallpaper
 * from the intent. Glide loads the preview from the downloaded file when it exists and write
 * permission is granted, and from the thumb URL otherwise. onCreate also builds a two-page pager
 * with SCROLLABLE and FIXED tabs. refreshViewMode shows the crop view for page 0 or the device
 * view for page 1 and applies the saved preference mode. The apply item sets the wallpaper
 * directly from the local file; without one, it checks storage permission and hands a download to
 * WallpaperDownloadCallback.
 */
package com.albelio;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.wallking.hd.wallpapers.R;
import com.albelio.fragment.WallpaperFixedFragment;
import com.albelio.fragment.WallpaperScrollableFragment;
import com.albelio.model.ModelWallpaper;
import com.albelio.utility.DownloadCallback;
import com.albelio.utility.PreferenceHelper;
import com.albelio.utility.WallpaperDownloadUtils;
import com.albelio.wallpapermanager.CropView;
import com.albelio.wallpapermanager.DeviceView;
import com.albelio.wallpapermanager.ScreenUtils;
import com.albelio.wallpapermanager.WallpaperSetter;

import java.io.File;

public class SetAsWallpaper2 extends BaseActivity {

    /**
     * Set once in onCreate from the "model" extra; the activity finishes at once when the extra is
     * missing.
     */
    ModelWallpaper wallpaperModel;
    /**
     * Either a file URI for the downloaded copy or the parsed thumb URL, chosen in onCreate.
     */
    private Uri imageUri;

    ImageView imageView;

    /**
     * Null until onCreateOptionsMenu runs, which is why refreshViewMode checks it before every
     * use.
     */
    private MenuItem setWallpaperMenuItem;

    CropView cropView;
    DeviceView deviceView;

    ViewPager pager;
    private SmartTabLayout tabLayout;

    /**
     * True only when localFile existed and write permission was granted at creation. It decides
     * whether the apply item sets the wallpaper directly or downloads first.
     */
    private boolean hasLocalFile=false;
    /**
     * Path that WallpaperDownloadUtils gives for the file name guessed from thumbOriginal; the
     * file may not exist.
     */
    File localFile=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wallpaperModel = (ModelWallpaper) getIntent().getSerializableExtra("model");
        if (wallpaperModel == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_set_as_wallpaper2);
        setupToolbar("Set As Wallpaper");
        getDelegate().getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        tabLayout = (SmartTabLayout) findViewById(R.id.tabLayoutSetAs);
        pager = (ViewPager) findViewById(R.id.pagerSetAs);

        imageView = (ImageView) findViewById(R.id.imgSetAsWallpaper);
        cropView = (CropView) findViewById(R.id.cropImageView);
        deviceView = (DeviceView) findViewById(R.id.deviceCropView);

        // The local file is looked up by the name in thumbOriginal, while the remote fallback
        // below uses the thumb URL.
        String fileName = URLUtil.guessFileName(wallpaperModel.thumbOriginal, null, null);
        localFile = WallpaperDownloadUtils.getWallpaperFile(fileName);
        // Any one of three conditions sends the preview to the remote thumb: no path, no file on
        // disk, or no write permission.
        if (localFile == null || !localFile.exists() || ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            imageUri = Uri.parse(wallpaperModel.thumb);
            hasLocalFile = false;
        } else {
            imageUri = Uri.fromFile(localFile);
            hasLocalFile = true;
        }

        RequestBuilder request = Glide.with((Activity) this).load(imageUri);
        // The listener is set on the builder before into() starts the load, so it sees this
        // request's result.
        request.requestListener = new SetAsWallpaper2ImageListener(this);
        request.into(imageView);

        com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter adapter = new com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter(
                getSupportFragmentManager(), com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems.with(this)
                .add("SCROLLABLE", WallpaperScrollableFragment.class)
                .add("FIXED", WallpaperFixedFragment.class)
                .items);

        pager.setAdapter(adapter);
        // A limit equal to the page count (2 here) keeps both mode fragments alive when switching
        // tabs.
        pager.setOffscreenPageLimit(adapter.getCount());
        tabLayout.setViewPager(pager);
        pager.addOnPageChangeListener(new SetAsWallpaperPageListener(this));
    }

    /**
     * Shows the view that matches pager.mCurItem (0 or 1) and applies the saved mode to it. Any other
     * value hides both views and the apply item. The 0 and 1 branches change nothing until their
     * view holds a live ImageView reference.
     */
    public final void refreshViewMode() {
        if (setWallpaperMenuItem != null) {
            setWallpaperMenuItem.setVisible(true);
        }

        if (pager.mCurItem == 0) {
            // Page 0 is the scrollable mode, backed by cropView.
            if ((cropView.imageViewRef != null ? (ImageView) cropView.imageViewRef.get() : null) != null) {
                deviceView.setVisibility(View.GONE);
                cropView.setVisibility(View.VISIBLE);

                ScreenUtils.getInstance();
                Point screenSize = ScreenUtils.getScreenSize(this);

                imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

                if (PreferenceHelper.getScrollableMode() == 1) {
                    cropView.setFreeMode(false);
                    // Mode 1 fixes the crop at twice the screen width over its height; a 1080x1920
                    // screen gives 2160/1920 = 1.125.
                    cropView.setCropRatio((float) (2 * screenSize.x) / (float) screenSize.y);
                } else if (PreferenceHelper.getScrollableMode() == 2) {
                    cropView.setFreeMode(false);
                    // Mode 2 keeps free mode off but passes ratio 0; any other value, including an
                    // unset one, falls through to free mode.
                    cropView.setCropRatio(0);
                } else {
                    imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    cropView.setFreeMode(true);
                }
            }
        } else if (pager.mCurItem == 1) {
            if ((deviceView.imageViewRef != null ? (ImageView) deviceView.imageViewRef.get() : null) != null) {
                deviceView.setVisibility(View.VISIBLE);
                cropView.setVisibility(View.GONE);

                // Modes 4 and 5 lock zoom with CENTER_CROP or CENTER_INSIDE; any other value
                // allows zoom with MATRIX scaling.
                if (PreferenceHelper.getFixedMode() == 4) {
                    deviceView.setZoomable(false);

                    deviceView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                } else if (PreferenceHelper.getFixedMode() == 5) {
                    deviceView.setZoomable(false);

                    deviceView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                } else {
                    deviceView.setZoomable(true);

                    deviceView.setScaleType(ImageView.ScaleType.MATRIX);
                }
            }
        } else {
            deviceView.setVisibility(View.GONE);
            cropView.setVisibility(View.GONE);

            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            if (setWallpaperMenuItem != null) {
                setWallpaperMenuItem.setVisible(false);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_wallpaper, menu);
        // Stored so refreshViewMode can show or hide the apply action after the menu exists.
        setWallpaperMenuItem=menu.findItem(R.id.set_as_wallpaper);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow acts as back; the call still reaches super at the end of the method.
        if(item.getItemId()==android.R.id.home)
            onBackPressed();
        else if(item.getItemId()==R.id.set_as_wallpaper) {
            // With a local file, the wallpaper is applied straight from the active view. If
            // pager.mCurItem is neither 0 nor 1, nothing is applied.
            if (hasLocalFile) {
                if (pager.mCurItem == 0) {
                    WallpaperSetter.setWallpaperFromCrop(SetAsWallpaper2.this, localFile, cropView);
                } else if (pager.mCurItem == 1) {
                    WallpaperSetter.setWallpaperFromDevice(SetAsWallpaper2.this, localFile, deviceView);
                }
            } else {
                // Cleared whenever write permission is missing, so the download waits for the
                // permission flow instead of starting now.
                boolean fileReadyForApply = true;
                // Runtime permissions start at API 23; below that, the permission comes with the
                // install and the download starts at once.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (ActivityCompat.checkSelfPermission(SetAsWallpaper2.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        // Without permission there are three paths. A rationale dialog appears
                        // when the system asks for an explanation. The settings dialog appears
                        // when the stored preference for this permission is set. Otherwise the
                        // system request is made directly with code 1.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(SetAsWallpaper2.this, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                        {
                            android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
                            builder.setTitle("Need Storage Permission");
                            builder.setMessage("This app needs storage permission.");
                            builder.setPositiveButton("Grant", new RequestStoragePermissionListener(this, this));
                            builder.setNegativeButton("Cancel", new CancelDialogListener(this));
                            builder.show();

                        } else if (PreferenceHelper.getBooleanPref(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
                            builder.setTitle("Need Storage Permission");
                            builder.setMessage("This app needs storage permission.");
                            builder.setPositiveButton("Grant", new OpenSettingsListener(this, this));
                            builder.setNegativeButton("Cancel", new CloseDialogListener(this));
                            builder.show();

                        } else {
                            ActivityCompat.requestPermissions(SetAsWallpaper2.this,
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    1);
                        }
                        // Runs after any of the three paths and stores a flag under the same key
                        // the middle branch reads with getBooleanPref.
                        preferenceHelper.setFlag(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        fileReadyForApply = false;
                    }
                }
                if (fileReadyForApply) {
                    // downloadCallback handles the result; nothing here updates localFile or
                    // hasLocalFile.
                    WallpaperDownloadUtils.download(this, wallpaperModel, 3,
                            downloadCallback);
                }
            }
        }
        // Both items still reach super, and its result is what this method returns.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission is rechecked directly instead of read from grantResults, and requestCode
        // is not compared, so any result that leaves it granted starts the download.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED) {
            WallpaperDownloadUtils.download(this, wallpaperModel, 3, downloadCallback);
        }
    }

    /**
     * Field initializers run at construction, before onCreate, so the callback exists before any
     * download can start.
     */
    private DownloadCallback downloadCallback = new WallpaperDownloadCallback(this);
}
