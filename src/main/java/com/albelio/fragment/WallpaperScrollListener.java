package com.albelio.fragment;

import android.support.v7.widget.RecyclerView;

import com.albelio.BaseActivity;
import com.albelio.MainActivity;
import com.albelio.utility.CommonUtils;

final class WallpaperScrollListener extends RecyclerView.OnScrollListener {
    final FragmentWallpaperList list;

    WallpaperScrollListener(FragmentWallpaperList list) {
        super();
        this.list = list;
    }

    @Override
    public final void onScrolled(RecyclerView view, int dx, int dy) {
        super.onScrolled(view, dx, dy);
        // Running total of vertical scroll, reset to 0 whenever the list is rebuilt.
        list.scrollOffset += dy;

        // Scrolling down hides the bars, and any other dy, including 0, shows them. The paired
        // flags make each call fire once per change of direction, and only after a touch.
        if (dy > 0) {
            if (list.scrolled && !list.barsHidden) {
                if (list.getActivity() instanceof MainActivity) {
                    ((MainActivity) list.getActivity()).hideBottomBar();
                }
                list.barsHidden = true;
                list.barsVisible = false;
            }
        } else {
            if (list.scrolled && !list.barsVisible) {
                if (list.getActivity() instanceof MainActivity) {
                    ((MainActivity) list.getActivity()).showBottomBar();
                }
                list.barsVisible = true;
                list.barsHidden = false;
            }
        }

        list.firstVisiblePosition = list.layoutManager.findLastVisibleItemPosition();
        // Once the first visible position reaches 25, the go-to-top button is shown, once until
        // hidden again, via fabShown. Only BaseActivity screens have the button.
        if (list.getActivity() instanceof BaseActivity && list.firstVisiblePosition != -1 && list.firstVisiblePosition >= 25) {
            BaseActivity activity = (BaseActivity) list.getActivity();
            if (activity.fab != null && !activity.fabShown) {
                activity.fab.show(null, true);
                activity.fabShown = true;
            }
        } else if (list.getActivity() instanceof BaseActivity && list.firstVisiblePosition != -1) {
            ((BaseActivity) list.getActivity()).hideFab();
        }

        // Source 3 never pages. The next page is requested when nothing is loading and the item
        // count (getItemCount(), kept in lastVisiblePosition) is within visibleThreshold of the last
        // visible position (findLastVisibleItemPosition(), kept in firstVisiblePosition); for
        // example, last visible 10 of 16.
        if (CommonUtils.isNetworkAvailable(list.getActivity())
                && list.source != 3) {
            list.lastVisiblePosition = list.layoutManager.getItemCount();
            if (!list.loading && list.lastVisiblePosition <= (list.firstVisiblePosition + list.visibleThreshold)) {
                if (list.loadedCount >= list.totalCount) {
                    list.loading = false;
                } else {
                    // loading is set before posting, so further scroll events cannot queue a
                    // second page.
                    list.loading = true;
                    view.post(new LoadMoreRunnable(this));
                }
            }
        }
    }
}
