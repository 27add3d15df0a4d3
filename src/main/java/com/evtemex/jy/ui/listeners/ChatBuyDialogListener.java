/*
 * Callbacks for a chat purchase dialog: closing it, buying BK, or buying VIP.
 */
package com.evtemex.jy.ui.listeners;

public interface ChatBuyDialogListener {
    void onClickCloseChatBuyDialog();
    void onClickBuyBK();
    void onClickBuyVipButton();
}
