/*
 * Callback a version-update prompt dialog calls when the user taps its update action.
 */
package com.evtemex.jy.ui.listeners;

/**
 * 版本更新提醒弹窗对话框监听器
 */
public interface AppUpdateDialogListener {
    void onClickAppUpdate();
}
