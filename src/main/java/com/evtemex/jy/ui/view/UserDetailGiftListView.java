/*
 * Grid of a user's gifts: updateData clears every child and inflates one item per gift, with the
 * image loaded through Glide over a placeholder and the count shown through the
 * user_gift_count_format string.
 */
package com.evtemex.jy.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import com.bumptech.glide.Glide;
import com.evtemex.jy.R;
import com.evtemex.jy.dto.DTOUserGift;

import java.util.List;

public class UserDetailGiftListView extends GridLayout {
    public UserDetailGiftListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public UserDetailGiftListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UserDetailGiftListView(Context context) {
        super(context);
    }

    private void addItem(DTOUserGift gift) {

        // Passing the grid as parent with attachToRoot false keeps the layout's params for the
        // grid; the view is added explicitly at the end.
        View giftView = LayoutInflater.from(getContext()).inflate(R.layout.user_detail_gift_list_item, this, false);

        // 获取内容
        ImageView giftImg = giftView.findViewById(R.id.iv_gift);
        TextView giftCount = giftView.findViewById(R.id.tv_gift_count);

        Glide.with(this).load(gift.imgUrl).placeholder(R.drawable.gift_place_holder).into(giftImg);
        // The count is passed as a format argument, so the string resource decides how it is
        // shown.
        giftCount.setText(getResources().getString(R.string.user_gift_count_format, gift.count));

        addView(giftView);
    }

    public void updateData(List<DTOUserGift> data) {
        // Clearing first makes each call a full replacement; an empty list leaves an empty grid.
        removeAllViews();
        for (DTOUserGift item : data) {
            addItem(item);
        }
    }
}
