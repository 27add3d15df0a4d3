/*
 * Callback for a tap on an avatar in a RecyclerView item, with the user id.
 */
package com.evtemex.jy.ui.widget;

import android.view.View;

public interface OnRecyclerAvatarViewClickListener {
    void onClickAvatarView(View itemView, String userId);
}
