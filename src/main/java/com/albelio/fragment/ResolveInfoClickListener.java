/*
 * Launches the stored intent in the app chosen by the clicked view. The view's tag must hold that
 * app's ResolveInfo, whose package and activity name become the intent's explicit component.
 */
package com.albelio.fragment;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;

final class ResolveInfoClickListener
        implements View.OnClickListener {
    final WallpaperOtherFragment fragment;
    final Intent intent;

    ResolveInfoClickListener(final WallpaperOtherFragment fragment, final Intent intent) {
        this.fragment = fragment;
        this.intent = intent;
    }

    @Override
    public final void onClick(View v) {
        ResolveInfo info = (ResolveInfo) v.getTag();
        // The same intent object is reused, so each click overwrites the component set by the
        // previous click.
        this.intent.setComponent(
                new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
        this.fragment.getActivity().startActivity(this.intent);
    }
}
