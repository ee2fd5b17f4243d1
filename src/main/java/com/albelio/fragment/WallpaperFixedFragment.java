/*
 * Shows three icons for the fixed-wallpaper mode and highlights the one matching
 * PreferenceHelper.getFixedMode(). onCreateView binds the icons, paints them once with
 * refreshModeIcons, then attaches a separate option listener to each, each given this fragment.
 */
package com.albelio.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.wallking.hd.wallpapers.R;
import com.albelio.utility.PreferenceHelper;

public class WallpaperFixedFragment extends BaseFragment {


    /**
     * Created in onCreateView; refreshModeIcons reads the mode through the static getFixedMode
     * instead of this instance.
     */
    PreferenceHelper modePreferences;
    private ImageView standardModeView, entireModeView, freeModeView;

    /**
     * Each call first resets all three icons to no background and a primary tint, then highlights
     * exactly one, so calling it again after the mode changes leaves a single icon marked.
     */
    final void refreshModeIcons() {
        standardModeView.setBackground(null);
        entireModeView.setBackground(null);
        freeModeView.setBackground(null);

        standardModeView.setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        entireModeView.setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        freeModeView.setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorPrimary));

        // Mode 4 marks the standard icon and mode 5 the entire icon; any other value falls through
        // to the free icon. getFixedMode is called up to twice per refresh.
        if (PreferenceHelper.getFixedMode() == 4) {
            standardModeView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.mode_bg));
            standardModeView.setColorFilter(ContextCompat.getColor(getActivity(), R.color.white));
        } else if (PreferenceHelper.getFixedMode() == 5) {
            entireModeView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.mode_bg));
            entireModeView.setColorFilter(ContextCompat.getColor(getActivity(), R.color.white));
        } else {
            freeModeView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.mode_bg));
            freeModeView.setColorFilter(ContextCompat.getColor(getActivity(), R.color.white));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fixed_wallpaper, container, false);

        modePreferences = new PreferenceHelper(getActivity());
        standardModeView = (ImageView) view.findViewById(R.id.imgModeStandardFixed);
        entireModeView = (ImageView) view.findViewById(R.id.imgModeEntireFixed);
        freeModeView = (ImageView) view.findViewById(R.id.modeFreeFixed);

        // Must follow the three findViewById calls, because refreshModeIcons uses all three views.
        refreshModeIcons();

        // Listener classes 4, 5 and 6 go to the standard, entire and free icons in that order,
        // each receiving this fragment.
        standardModeView.setOnClickListener(new FixedWallpaperOption4Listener(this));
        entireModeView.setOnClickListener(new FixedWallpaperOption5Listener(this));
        freeModeView.setOnClickListener(new FixedWallpaperOption6Listener(this));
        return view;
    }
}
