/*
 * A clickable text span that opens VipActivity from the clicked view's context. It draws its text
 * in the color given to the constructor and without an underline.
 */
package com.evtemex.jy.ui.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.evtemex.jy.ui.activities.VipActivity;

public class ClickVipTextSpan extends ClickableSpan {

    private int color;

    public ClickVipTextSpan(int color) {
        super();
        this.color = color;
    }

    @Override
    public void onClick(@NonNull View widget) {
        //打开VIP页面
        VipActivity.open(widget.getContext());
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // super runs first so its link styling is then overridden by the calls below.
        super.updateDrawState(ds);
        //设置文本的颜色
        ds.setColor(color);
        //去掉下划线
        ds.setUnderlineText(false);
    }
}
