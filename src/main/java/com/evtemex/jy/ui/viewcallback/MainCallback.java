/*
 * Receives status changes for conversations (as an int) and for my, actives and complex (as
 * booleans), plus requests to open QR scan or sign-in.
 */
package com.evtemex.jy.ui.viewcallback;

public interface MainCallback {

    void onConversationsStatusChanged(int status);

    void onMyStatusChanged(boolean status);

    void onActivesStatusChanged(boolean status);

    void onComplexStatusChanged(boolean status);

    void openQrScanUI();

    void openSignInUI();

}
