/*
 * A full-width dialog anchored to the bottom of the screen that lists menu rows, each an optional
 * icon and a title, in a RecyclerView. setData builds a new ItemAdapter over the given arrays.
 * Tapping a row dismisses the dialog and calls the listener with the row index and the request
 * code given to show(int), or -1 after plain show(). The request code lets one dialog serve
 * several callers that tell their selections apart by it.
 */
package com.evtemex.jy.ui.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ArrayRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.jy.R;
import com.evtemex.jy.utils.Utils;

public class BottomMenuDialog extends AppCompatDialog {

    /**
     * -1 means no request code; it is reset by show() and read when a row is clicked.
     */
    private int requestCode = -1;

    public BottomMenuDialog(Context context) {
        super(context, R.style.AppTheme_BottomDialogMenuTheme);

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.bottom_menu_view, null);
        setContentView(view);
        // Read after setContentView has attached the view to the dialog; the width is then set to
        // the full screen width.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = Utils.getScreenWidth(context);
        view.setLayoutParams(layoutParams);

        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.AppTheme_BottomDialogMenuAnim);
        }

        setCanceledOnTouchOutside(true); // dismiss when touching outside

    }

    public void setData(int[] icons, @ArrayRes int textArrayId,
                        final OnBottomMenuListener listener) {
        String[] titles = getContext().getResources().getStringArray(textArrayId);
        setData(icons, titles, listener);
    }

    public void setData(int[] icons, String[] titles, final OnBottomMenuListener listener) {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // If the content has no recyclerView, the call does nothing.
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            ItemAdapter adapter = new ItemAdapter(this, listener);
            recyclerView.setAdapter(adapter);
            // Each call replaces the adapter, so earlier rows are dropped rather than appended.
            adapter.setItems(icons, titles);
        }
    }

    private int getRequestCode() {
        return requestCode;
    }

    @Override
    public void show() {
        requestCode = -1;
        super.show();
    }

    public void show(int requestCode) {
        this.requestCode = requestCode;
        super.show();
    }

    public static class ItemAdapter extends RecyclerView.Adapter<ViewHolder> {

        private String[] labelArray;
        private int[] iconArray;

        private BottomMenuDialog menu;
        private OnBottomMenuListener mListener;

        public ItemAdapter(BottomMenuDialog menu, OnBottomMenuListener listener) {
            this.menu = menu;
            this.mListener = listener;
        }

        public void setItems(int[] icons, String[] titles) {
            this.iconArray = icons;
            this.labelArray = titles;

            // titles must be non-null; its length sets the number of rows.
            notifyItemRangeInserted(0, titles.length);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View root = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.bottom_menu_view_item, parent, false);

            return new ViewHolder(root);
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
            String label = labelArray[position];
            holder.tv_name.setText(label);
            // Icons are optional; when given, the array must have at least as many entries as
            // titles, since it is indexed by the same position.
            if (iconArray != null) {
                holder.iv_icon.setImageResource(iconArray[position]);
            }

            holder.itemView.setOnClickListener(v -> {
                // Dismissing first leaves requestCode untouched, since only the show methods
                // change it, so the listener still gets the code the menu was opened with.
                menu.dismiss();
                if (this.mListener != null) {
                    mListener.onBottomMenuItemSelected(menu.getRequestCode(), holder.getAdapterPosition());
                }
            });
        }

        @Override
        public int getItemCount() {
            // Zero rows until setItems has run.
            return null == labelArray ? 0 : labelArray.length;
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_icon;
        TextView tv_name;

        public ViewHolder(View item) {
            super(item);

            iv_icon = item.findViewById(R.id.iv_icon);
            tv_name = item.findViewById(R.id.iv_label);
        }
    }

    public interface OnBottomMenuListener {
        void onBottomMenuItemSelected(int requestCode, int index);
    }
}
