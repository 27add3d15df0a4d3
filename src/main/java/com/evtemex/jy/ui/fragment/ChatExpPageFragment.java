/*
 * Shows one page of an emoji grid. The factory packs a page index and a list of EmojiIcon into the
 * arguments, onCreate reads them back, and onViewCreated builds a RecyclerView grid whose column
 * count comes from the screen width, then hands the list to a ChatExpGridAdapter. Taps reach the
 * host through the EmojiItemCallback captured in onAttach, which runs before onCreate and
 * onViewCreated, so the adapter is built with the listener already set.
 */
package com.evtemex.jy.ui.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.jy.R;
import com.evtemex.jy.media.emoji.EmojiIcon;
import com.evtemex.jy.ui.adapter.ChatExpGridAdapter;
import com.evtemex.jy.ui.base.BaseFragment;
import com.evtemex.jy.ui.viewcallback.EmojiItemCallback;
import com.evtemex.jy.utils.Utils;
import com.evtemex.xlog.XLog;

import java.util.ArrayList;

public class ChatExpPageFragment extends BaseFragment {
    private static final String tag = ChatExpPageFragment.class.getSimpleName();

    private static final String ARG_POSITION = "param1";
    private static final String ARG_DATA = "param2";

    private int mPosition;
    private ArrayList<EmojiIcon> data;
    private EmojiItemCallback mListener;

    public ChatExpPageFragment() {
    }

    /**
     * Arguments go in a Bundle rather than in fields so that the platform can recreate the
     * fragment through its empty constructor and still restore the page index and icons.
     */
    public static ChatExpPageFragment newInstance(int position, ArrayList<EmojiIcon> data) {
        ChatExpPageFragment fragment = new ChatExpPageFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        args.putParcelableArrayList(ARG_DATA, data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mPosition = getArguments().getInt(ARG_POSITION);
            // Without arguments, mPosition stays 0 and data stays null, and that null is what the
            // adapter later receives.
            data = getArguments().getParcelableArrayList(ARG_DATA);
        }
        XLog.d(tag, "position - {}", mPosition);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_exp_page, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Resources resources = getResources();
        int screenWidth = Utils.getScreenWidth(mContext);
        // Fits as many 48 dp cells across the width as it can, truncating the result: on a 1080 px
        // screen where 48 dp comes back as 144 px, the division gives 7.5 and the cast gives 7
        // columns.
        int columns = (int) (screenWidth / Utils.dipToPx(resources, 48.0F));
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, columns));

        ChatExpGridAdapter expressionGridAdapter = new ChatExpGridAdapter(mListener);
        recyclerView.setAdapter(expressionGridAdapter);
        expressionGridAdapter.setData(data);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must implement EmojiItemCallback; any other context stops attachment with a
        // RuntimeException, so mListener is never left unset while the fragment is attached.
        if (context instanceof EmojiItemCallback) {
            mListener = (EmojiItemCallback) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement EmojiItemCallback");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the listener drops the reference to the host once the fragment is detached.
        mListener = null;
    }
}
