/*
 * Supplies a ViewPager with one preview fragment per photo entry, picking an image, video or
 * fallback fragment from the entry's file type. Only the fragment on screen is resumed; the others
 * stay at most started.
 */
package com.evtemex.jy.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.evtemex.jy.db.entity.UserPhotoItemEntity;
import com.evtemex.jy.ui.fragment.UserPhotoPreviewImageFragment;
import com.evtemex.jy.ui.fragment.UserPhotoPreviewUnknownFragment;
import com.evtemex.jy.ui.fragment.UserPhotoPreviewVideoFragment;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class UserPhotoListAdapter extends FragmentPagerAdapter {
    private List<UserPhotoItemEntity> data;

    public UserPhotoListAdapter(FragmentManager fm) {
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    /**
     * Returns null when no list is set or it is empty; otherwise index must be in range.
     */
    public UserPhotoItemEntity get(int index){
        return data==null || data.isEmpty()?null:data.get(index);
    }

    /**
     * The first call keeps the caller's list. Later calls clear that same list and copy the new
     * entries into it, so the first caller's list changes with them.
     */
    public void setData(List<UserPhotoItemEntity> list){
        if(data == null){
            data = list;
        }else{
            data.clear();
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        final UserPhotoItemEntity entity = data.get(position);
        // StringUtils.equals is null-safe, so a null fileType, like any value besides image or
        // video, yields the fallback fragment.
        if(StringUtils.equals("image", entity.fileType)){
            return UserPhotoPreviewImageFragment.newInstance(entity.fileId);
        }
        if(StringUtils.equals("video", entity.fileType)){
            return UserPhotoPreviewVideoFragment.newInstance(entity.fileId);
        }
        return new UserPhotoPreviewUnknownFragment();
    }

    @Override
    public int getCount() {
        return data==null?0:data.size();
    }
}
