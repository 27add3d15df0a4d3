/*
 * Callback for a click on a RecyclerView item, with its view and position.
 */
package com.evtemex.jy.ui.widget;

import android.view.View;

public interface OnClickRecyclerViewItemListener {
    void onRecyclerViewItemClick(View view, int position);
}
