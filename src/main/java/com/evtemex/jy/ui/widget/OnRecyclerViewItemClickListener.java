/*
 * Callback for a click on a RecyclerView item at a given position.
 */
package com.evtemex.jy.ui.widget;

public interface OnRecyclerViewItemClickListener {

    void onRecyclerViewItemClick(int position);
}
