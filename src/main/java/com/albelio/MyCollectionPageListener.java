package com.albelio;

/**
 * On page selection, passes the index to MyCollection.access$1100, then calls onPageChanged.
 */
final class MyCollectionPageListener implements android.support.v4.view.as {
    final MyCollection collection;

    MyCollectionPageListener(MyCollection myCollection) {
        collection = myCollection;
    }

    @Override
    public final void b(int i) {
        MyCollection.access$1100(collection, i);
        collection.onPageChanged();
    }

    @Override
    public final void a(int i, float f, int j) {
    }

    @Override
    public final void a(int i) {
    }
}
