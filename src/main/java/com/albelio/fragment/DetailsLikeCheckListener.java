/*
 * Acts as the CHECK action on the added-to-likes snackbar. It opens MyCollection with
 * extra_current set to 1, reaching the fragment through the like click listener that created it.
 */
package com.albelio.fragment;

import android.content.Intent;
import android.view.View;

import com.albelio.MyCollection;

final class DetailsLikeCheckListener implements View.OnClickListener {
    final DetailsLikeClickListener parentListener;

    DetailsLikeCheckListener(final DetailsLikeClickListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(this.parentListener.fragment.getActivity(), MyCollection.class);
        intent.putExtra("extra_current", 1);
        this.parentListener.fragment.startActivity(intent);
    }
}
