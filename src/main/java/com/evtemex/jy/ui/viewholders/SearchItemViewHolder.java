/*
 * Renders one search result row whose layout depends on a view type: unknown, user or article. The
 * constructor looks up only the views the chosen layout contains. setItemData and setItemCallback
 * switch on the same stored viewType, so each touches only the views found for that type.
 */
package com.evtemex.jy.ui.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evtemex.jy.R;
import com.evtemex.jy.dto.SearchResultItem;
import com.evtemex.jy.ui.viewcallback.SearchItemCallback;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class SearchItemViewHolder extends RecyclerView.ViewHolder {

    public static final int ITEM_UNKNOWN = 0;
    public static final int ITEM_USER = 1;
    public static final int ITEM_ARTICLE = 2;

    /**
     * ITEMS and LAYOUTS are parallel arrays: ITEM_ARTICLE is 2 and LAYOUTS[2] is the article
     * layout. Adding a type needs an entry at the same position in both.
     */
    public static final int[] ITEMS = new int[]{ITEM_UNKNOWN, ITEM_USER, ITEM_ARTICLE};
    public static final int[] LAYOUTS = new int[]{R.layout.item_search_unknown,
            R.layout.item_search_user,
            R.layout.item_search_article};

    /**
     * Fixed at construction; it decides which view fields are non-null.
     */
    private int viewType;
    // users
    private ImageView iv_avatar;
    private TextView tv_nickname;
    private TextView tv_sign_text;
    // article
    private TextView tv_title;
    private TextView tv_summary;
    private ImageView iv_img;

    public SearchItemViewHolder(int viewType, View v) {
        super(v);
        this.viewType = viewType;
        switch (viewType) {
            // Any unrecognised type falls through to the unknown branch, leaving every view field
            // null.
            default:
            case ITEM_UNKNOWN: {
                // nothing
                break;
            }
            case ITEM_USER: {
                iv_avatar = v.findViewById(R.id.iv_img);
                tv_nickname = v.findViewById(R.id.tv_nickname);
                tv_sign_text = v.findViewById(R.id.tv_sign_text);
                break;
            }
            case ITEM_ARTICLE: {
                tv_title = v.findViewById(R.id.tv_title);
                tv_summary = v.findViewById(R.id.tv_summary);
                iv_img = v.findViewById(R.id.iv_img);
                break;
            }
        }
    }

    public void bind(List<SearchResultItem> list, SearchItemCallback callback) {
        SearchResultItem item = list.get(getAdapterPosition());
        setItemData(item);
        setItemCallback(item, callback);
    }

    public void setItemData(SearchResultItem item) {
        switch (viewType) {
            default:
            case ITEM_UNKNOWN: {
                // nothing
                break;
            }
            case ITEM_USER: {
                RequestOptions avatarOptions = RequestOptions.circleCropTransform();
                Glide.with(itemView).load(item.headImg)
                        .apply(avatarOptions)
                        .placeholder(R.drawable.ic_user_avatar_default)
                        .into(iv_avatar);
                tv_nickname.setText(item.nickname);
                // INVISIBLE rather than GONE keeps the signature line's space, so user rows keep
                // the same height with or without a signature.
                tv_sign_text.setVisibility(StringUtils.isNotBlank(item.signText) ? View.VISIBLE : View.INVISIBLE);
                tv_sign_text.setText(item.signText);
                break;
            }
            case ITEM_ARTICLE: {
                tv_title.setText(item.title);
                tv_summary.setText(item.summary);
                // Article images load without a placeholder or crop transform.
                Glide.with(itemView)
                        .load(item.imgUrl)
                        .into(iv_img);
                break;
            }
        }
    }

    public void setItemCallback(SearchResultItem item, SearchItemCallback callback) {
        switch (viewType) {
            default:
            // Unknown rows get no click listener; user and article rows both report the tapped
            // item through the same callback method.
            case ITEM_UNKNOWN: {
                // nothing
                break;
            }
            case ITEM_USER:
            case ITEM_ARTICLE: {
                itemView.setOnClickListener(v -> callback.onClickSearchItem(item));
                break;
            }
        }
    }

}
