/*
 * Callbacks for a gift-quantity prompt, where confirm and cancel both receive the gift's id, name,
 * price and chosen count.
 */
package com.evtemex.jy.ui.listeners;

public interface GiftNumPromptDialogListener {
    void onGiftNumPromptPositiveClick(String giftId, String giftName, String giftPrice, int giftNum);
    void onGiftNumPromptNegativeClick(String giftId, String giftName, String giftPrice, int giftNum);
}
