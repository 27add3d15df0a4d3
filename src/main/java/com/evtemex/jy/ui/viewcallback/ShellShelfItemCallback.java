/*
 * Reports a press on the buy button of a shell shelf item.
 */
package com.evtemex.jy.ui.viewcallback;

import com.evtemex.jy.dto.ShellShelfItem;

public interface ShellShelfItemCallback {

    void onClickBuyButton(ShellShelfItem shellShelfItem);

}
