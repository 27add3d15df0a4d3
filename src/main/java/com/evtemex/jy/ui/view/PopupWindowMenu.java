/*
 * Popup menu pinned to the top end of an activity window below the status bar and action bar.
 * createMenu inflates the layout into a focusable wrap-content popup with a transparent
 * background, outside-touch dismissal and Menu_Anim; setMenuItemEvent wires item clicks that close
 * the menu and then notify a listener; showMenu computes the vertical offset and shows it over the
 * parent view.
 */
package com.evtemex.jy.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;

import com.evtemex.jy.R;

public class PopupWindowMenu extends PopupWindow {

    private static final String tag = PopupWindowMenu.class.getSimpleName();

    private AppCompatActivity activity;
    private View parent;

    public PopupWindowMenu(AppCompatActivity app, View parent, View contentView, int width, int height, boolean focus) {
        // 指定内容View，宽度、高度，是否获取焦点
        super(contentView, width, height, focus);
        this.activity = app;
        this.parent = parent;
    }

    public void setMenuItemEvent(int viewId, PopupWindowMenuListener listener) {
        getContentView().findViewById(viewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu closes before the listener runs, so a listener that opens another
                // window starts with this one gone.
                dismissMenu();
                if (listener != null) {
                    listener.onMenuItemSelected(v);
                }
            }
        });
    }

    public static PopupWindowMenu createMenu(AppCompatActivity app, View parentBar, int contentViewLayout) {
        // 获取布局文件View
        View layout = app.getLayoutInflater().inflate(contentViewLayout, null);
        // 实例化 PopupWindowMenu (宽度、高度 它会根据现实内容达到与自己合适的宽度与高度)
        PopupWindowMenu menu = new PopupWindowMenu(app, parentBar, layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        menu.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        menu.setOutsideTouchable(true);
        menu.setAnimationStyle(R.style.Menu_Anim);
        return menu;
    }

    /**
     * Does nothing when the activity has no support action bar, so the menu is never shown in that
     * case.
     */
    public void showMenu() {

        // get parents window status bar height
        int statusBarHeight = getStatusBarHeight(activity.getApplicationContext());

        // get parents window action bar height
        if (activity.getSupportActionBar() != null) {

            // Offset is status bar plus action bar height minus menu_margin_top; e.g. 72 + 168 −
            // 24 = 216 pixels from the top.
            int yOffset = statusBarHeight + activity.getSupportActionBar().getHeight() - activity.getResources().getDimensionPixelSize(R.dimen.menu_margin_top);

            // 显示在右上角，位于状态栏和 ActionBar 下方
            showAtLocation(parent, Gravity.TOP | Gravity.END, 0, yOffset);
        }
    }

    public void dismissMenu(){
        dismiss();
    }

    public static int getStatusBarHeight(Context context) {
        Class<?> clazz;
        Object obj;
        int x, sbar = 0;
        try {
            // Looks up the status_bar_height dimension id by reflection on the platform's internal
            // R class and resolves it to pixels; any exception prints a stack trace and leaves 0,
            // which moves the menu up by that height.
            clazz = Class.forName("com.android.internal.R$dimen");
            obj = clazz.newInstance();
            x = Integer.parseInt(clazz.getField("status_bar_height").get(obj).toString());
            sbar = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return sbar;
    }

    public interface PopupWindowMenuListener {
        void onMenuItemSelected(View v);
    }
}
