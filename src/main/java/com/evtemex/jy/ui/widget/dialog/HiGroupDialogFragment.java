/*
 * Shows a group of up to six profiles, each with an avatar, an age and a body height, in a dialog
 * whose title depends on the first profile's type. The hosting activity must implement
 * HiGroupDialogListener. It supplies the list and receives the close or submit choice.
 * onCreateView binds the fixed set of six slots and the two buttons. onViewCreated then hides
 * every slot and fills slot n+1 from list entry n, so entries past the sixth are never shown.
 */
package com.evtemex.jy.ui.widget.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evtemex.jy.R;
import com.evtemex.jy.db.entity.HiGroupItemEntity;
import com.evtemex.jy.ui.listeners.HiGroupDialogListener;
import com.evtemex.jy.utils.DateDisplayUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class HiGroupDialogFragment extends DialogFragment {

    /**
     * Assigned in onAttach and cleared in onDetach.
     */
    @Nullable
    private HiGroupDialogListener mListener;

    /**
     * Each numbered field belongs to the slot with the same suffix. Slot 1 shows list index 0.
     */
    private TextView tvDialogTitle, tvAge1, tvAge2, tvAge3, tvAge4, tvAge5, tvAge6;
    private TextView tvBodyHeight1, tvBodyHeight2, tvBodyHeight3, tvBodyHeight4, tvBodyHeight5, tvBodyHeight6;

    /**
     * Each slot's container view. Only its visibility is toggled, never its content.
     */
    private View item1, item2, item3, item4, item5, item6;

    private ImageView headImg1, headImg2, headImg3, headImg4, headImg5, headImg6;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        boolean implementListener = context instanceof HiGroupDialogListener;
        if (!implementListener) {
            String errorMsg = context + " must implement HiGroupDialogListener";
            throw new RuntimeException(errorMsg);
        }
        mListener = (HiGroupDialogListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null) {
            // Touching outside the dialog does not dismiss it.
            getDialog().setCanceledOnTouchOutside(false);
        }
        @SuppressLint("InflateParams")
        View rootView = inflater.inflate(R.layout.dialog_view_hi_group, container);

        tvDialogTitle = rootView.findViewById(R.id.dialog_title);

        item1 = rootView.findViewById(R.id.item_1);
        item2 = rootView.findViewById(R.id.item_2);
        item3 = rootView.findViewById(R.id.item_3);
        item4 = rootView.findViewById(R.id.item_4);
        item5 = rootView.findViewById(R.id.item_5);
        item6 = rootView.findViewById(R.id.item_6);

        headImg1 = rootView.findViewById(R.id.headImg1);
        headImg2 = rootView.findViewById(R.id.headImg2);
        headImg3 = rootView.findViewById(R.id.headImg3);
        headImg4 = rootView.findViewById(R.id.headImg4);
        headImg5 = rootView.findViewById(R.id.headImg5);
        headImg6 = rootView.findViewById(R.id.headImg6);

        tvAge1 = rootView.findViewById(R.id.tvAge1);
        tvAge2 = rootView.findViewById(R.id.tvAge2);
        tvAge3 = rootView.findViewById(R.id.tvAge3);
        tvAge4 = rootView.findViewById(R.id.tvAge4);
        tvAge5 = rootView.findViewById(R.id.tvAge5);
        tvAge6 = rootView.findViewById(R.id.tvAge6);

        tvBodyHeight1 = rootView.findViewById(R.id.tvBodyHeight1);
        tvBodyHeight2 = rootView.findViewById(R.id.tvBodyHeight2);
        tvBodyHeight3 = rootView.findViewById(R.id.tvBodyHeight3);
        tvBodyHeight4 = rootView.findViewById(R.id.tvBodyHeight4);
        tvBodyHeight5 = rootView.findViewById(R.id.tvBodyHeight5);
        tvBodyHeight6 = rootView.findViewById(R.id.tvBodyHeight6);

        // Close leads to cancelHiGroup and the main button leads to submitHiGroup, both through
        // the listener.
        rootView.findViewById(R.id.dialog_close).setOnClickListener(view -> onClickDialogClose());
        rootView.findViewById(R.id.dialog_button_1).setOnClickListener(view -> onClickSubmitBtn());

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // INVISIBLE rather than GONE keeps each empty slot's space, so the grid does not shift.
        // With two entries, slots 1 and 2 show and slots 3 to 6 stay blank.
        item1.setVisibility(View.INVISIBLE);
        item2.setVisibility(View.INVISIBLE);
        item3.setVisibility(View.INVISIBLE);
        item4.setVisibility(View.INVISIBLE);
        item5.setVisibility(View.INVISIBLE);
        item6.setVisibility(View.INVISIBLE);

        // No null check is needed here: onAttach runs before this method and throws if the host
        // does not implement the listener.
        List<HiGroupItemEntity> hiGroupItemEntityList = mListener.getHiGroupItemEntityList();
        // A null or empty list leaves every slot hidden and the title as the layout defines it.
        if (hiGroupItemEntityList != null && !hiGroupItemEntityList.isEmpty()) {
            HiGroupItemEntity e0 = hiGroupItemEntityList.get(0);
            updateItem1(e0);

            int size = hiGroupItemEntityList.size();
            // Each guard checks that the index is below the size. With four entries, slots 1 to 4
            // are filled and the two later guards fail.
            if (1 < size) {
                HiGroupItemEntity e1 = hiGroupItemEntityList.get(1);
                updateItem2(e1);
            }
            if (2 < size) {
                HiGroupItemEntity e2 = hiGroupItemEntityList.get(2);
                updateItem3(e2);
            }
            if (3 < size) {
                HiGroupItemEntity e3 = hiGroupItemEntityList.get(3);
                updateItem4(e3);
            }
            if (4 < size) {
                HiGroupItemEntity e4 = hiGroupItemEntityList.get(4);
                updateItem5(e4);
            }
            if (5 < size) {
                HiGroupItemEntity e5 = hiGroupItemEntityList.get(5);
                updateItem6(e5);
            }
        }
    }

    /**
     * Only the first entry sets the title. A type of "0" or "1" picks the matching string. Any
     * other value, including null, keeps the layout's title, because StringUtils.equals accepts
     * nulls.
     */
    private void updateItem1(@NonNull HiGroupItemEntity entity1) {
        item1.setVisibility(View.VISIBLE);
        updateAvatar(entity1, headImg1, tvAge1, tvBodyHeight1);
        if (StringUtils.equals("0", entity1.type)) {
            tvDialogTitle.setText(R.string.dialog_title_hi_group_0);
        } else if (StringUtils.equals("1", entity1.type)) {
            tvDialogTitle.setText(R.string.dialog_title_hi_group_1);
        }
    }

    private void updateItem2(@NonNull HiGroupItemEntity entity2) {
        item2.setVisibility(View.VISIBLE);
        updateAvatar(entity2, headImg2, tvAge2, tvBodyHeight2);
    }

    private void updateItem3(@NonNull HiGroupItemEntity entity3) {
        item3.setVisibility(View.VISIBLE);
        updateAvatar(entity3, headImg3, tvAge3, tvBodyHeight3);
    }

    private void updateItem4(@NonNull HiGroupItemEntity entity4) {
        item4.setVisibility(View.VISIBLE);
        updateAvatar(entity4, headImg4, tvAge4, tvBodyHeight4);
    }

    private void updateItem5(@NonNull HiGroupItemEntity entity5) {
        item5.setVisibility(View.VISIBLE);
        updateAvatar(entity5, headImg5, tvAge5, tvBodyHeight5);
    }

    private void updateItem6(@NonNull HiGroupItemEntity entity6) {
        item6.setVisibility(View.VISIBLE);
        updateAvatar(entity6, headImg6, tvAge6, tvBodyHeight6);
    }

    /**
     * Loads the avatar with a circular crop and shows the default avatar image while it loads.
     * Passing the fragment to Glide ties the request to the fragment's lifecycle.
     */
    private void updateAvatar(@NonNull HiGroupItemEntity entity, @NonNull ImageView imgAvatar, @NonNull TextView tvAge, @NonNull TextView tvBodyHeight) {
        RequestOptions requestOptions = RequestOptions.circleCropTransform();
        Glide.with(this).load(entity.headImg)
                .apply(requestOptions)
                .placeholder(R.drawable.ic_user_avatar_default)
                .into(imgAvatar);

        // The age is computed from the birthday and inserted into a format string, and the body
        // height is inserted as it is.
        int age = DateDisplayUtils.getAge(entity.birthday);
        tvAge.setText(getString(R.string.age_format_zh, age));
        tvBodyHeight.setText(getString(R.string.body_height_format, entity.bodyHeight));
    }

    /**
     * Dismisses first and then notifies the host. The null check covers a listener that has
     * already been detached.
     */
    private void onClickDialogClose() {
        dismiss();
        if (mListener != null) {
            mListener.cancelHiGroup();
        }
    }

    /**
     * Same order as close: dismiss, then submitHiGroup if a listener is attached.
     */
    private void onClickSubmitBtn() {
        dismiss();
        if (mListener != null) {
            mListener.submitHiGroup();
        }
    }
}
