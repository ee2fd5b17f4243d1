/*
 * A fragment that only inflates a fixed layout. newInstance stores the given position in its
 * arguments under the key "pos".
 */
package com.albelio.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wallking.hd.wallpapers.R;

public class FragmentNativeInSwipe extends BaseFragment {
    public static FragmentNativeInSwipe newInstance(int position) {
        FragmentNativeInSwipe f = new FragmentNativeInSwipe();
        Bundle bdl = new Bundle();
        // The arguments bundle is kept when the system recreates the fragment, so the position
        // survives a rebuild.
        bdl.putInt("pos", position);
        f.setArguments(bdl);
        return f;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_native_in_swipe, container, false);
        return view;
    }
}
