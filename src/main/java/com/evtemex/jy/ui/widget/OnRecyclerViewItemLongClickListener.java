/*
 * Callback for a long click on a RecyclerView item at a given position.
 */
package com.evtemex.jy.ui.widget;

public interface OnRecyclerViewItemLongClickListener {

    void onRecyclerViewItemLongClick(int position);
}
