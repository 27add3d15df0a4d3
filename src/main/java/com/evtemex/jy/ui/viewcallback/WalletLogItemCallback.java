/*
 * Reports a tap on a wallet log item through onClickVisitorItem.
 */
package com.evtemex.jy.ui.viewcallback;

import com.evtemex.jy.dto.WalletLogItem;

public interface WalletLogItemCallback {

    void onClickVisitorItem(WalletLogItem item);

}
