package com.albelio;

/**
 * On page selection, passes the index to MyCollection.highlightTab, then hides the go-to-top button.
 */
final class MyCollectionPageListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
    final MyCollection collection;

    MyCollectionPageListener(MyCollection myCollection) {
        collection = myCollection;
    }

    @Override
    public final void onPageSelected(int i) {
        collection.highlightTab(i);
        collection.hideFab();
    }

    @Override
    public final void onPageScrolled(int i, float f, int j) {
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }
}
