/*
 * Acts as the CHECK action on the added-to-favorites snackbar. It opens MyCollection with
 * extra_current set to 2, reaching the fragment through the click listener that created it.
 */
package com.albelio.fragment;

import android.content.Intent;
import android.view.View;

import com.albelio.MyCollection;

final class DetailsFavoriteCheckListener implements View.OnClickListener {
    final DetailsFavoriteClickListener parentListener;

    DetailsFavoriteCheckListener(final DetailsFavoriteClickListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(this.parentListener.fragment.getActivity(), MyCollection.class);
        intent.putExtra("extra_current", 2);
        this.parentListener.fragment.startActivity(intent);
    }
}
