/*
 * Reports a tap on a search result item.
 */
package com.evtemex.jy.ui.viewcallback;

import com.evtemex.jy.dto.SearchResultItem;

public interface SearchItemCallback {

    void onClickSearchItem(SearchResultItem searchResultItem);

}
