/*
 * Keeps mContext and mActivity set between onAttach and onDetach so subclasses need not call
 * requireContext or getActivity themselves. Both fields are null before attach and after detach,
 * so any code that can run after detach (late callbacks, posted work) must check them for null.
 */
package com.evtemex.jy.ui.base;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Base of the app's fragments: keeps the context and the host activity while attached.
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;
    protected FragmentActivity mActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = getActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so a detached fragment holds no reference to the old host activity.
        mContext = null;
        mActivity = null;
    }
}
