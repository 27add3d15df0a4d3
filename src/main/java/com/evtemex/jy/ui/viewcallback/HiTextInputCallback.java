/*
 * Delivers the hi text once its input is completed.
 */
package com.evtemex.jy.ui.viewcallback;

public interface HiTextInputCallback {

    void onHiTextInputCompleted(String hiText);

}
