/*
 * Callback that receives the position of a tapped drawer row.
 */
package com.albelio.adapter;

public interface OnItemClickListener {
    void onItemClick(int i);
}
