/*
 * Renders one purchasable shell package with its count, original price and discounted price. Taps
 * on its buy button go to a callback. bind takes the item at the holder's adapter position, fills
 * the texts, then attaches the button listener.
 */
package com.evtemex.jy.ui.viewholders;

import android.graphics.Paint;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.jy.R;
import com.evtemex.jy.dto.ShellShelfItem;
import com.evtemex.jy.ui.viewcallback.ShellShelfItemCallback;

import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public class ShellShelfItemViewHolder extends RecyclerView.ViewHolder {

    private TextView tvShellCount;
    private TextView tvSellingPrice;
    private TextView tvDiscountPrice;
    private Button btnShellBuy;

    public ShellShelfItemViewHolder(View v) {
        super(v);
        tvShellCount = v.findViewById(R.id.tv_shell_count);
        tvSellingPrice = v.findViewById(R.id.tv_selling_price);
        tvDiscountPrice = v.findViewById(R.id.tv_discount_price);
        btnShellBuy = v.findViewById(R.id.btn_shell_buy);
        // Set once in the constructor because the paint keeps these flags for the view's lifetime,
        // so the original price is always struck through. setFlags replaces the paint's existing
        // flags with these two.
        tvSellingPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
    }

    public void bind(List<ShellShelfItem> list, ShellShelfItemCallback callback) {
        ShellShelfItem item = list.get(getAdapterPosition());
        setData(item);
        bindEvent(item, callback);
    }

    private void setData(ShellShelfItem item) {
        tvShellCount.setText(String.format(Locale.CHINA, "%d贝壳", item.shellCount));
        tvSellingPrice.setText(String.format(Locale.CHINA, "%s元", item.sellingPrice));
        tvDiscountPrice.setText(String.format(Locale.CHINA, "%s元", item.discountPrice));
        // Prices are compared as strings. When they match, the struck-through original price is
        // hidden but keeps its space. For example "6" and "6" hide it, while "6" and "6.0" show
        // both.
        if (StringUtils.equals(item.sellingPrice, item.discountPrice)) {
            tvSellingPrice.setVisibility(View.INVISIBLE);
        } else {
            tvSellingPrice.setVisibility(View.VISIBLE);
        }
    }

    private void bindEvent(ShellShelfItem entity, ShellShelfItemCallback callback) {
        // Only the buy button is clickable; taps elsewhere on the row are not handled here.
        btnShellBuy.setOnClickListener(v -> callback.onClickBuyButton(entity));
    }

}
