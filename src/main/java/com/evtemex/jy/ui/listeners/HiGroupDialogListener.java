/*
 * Lets a dialog fetch its HiGroupItemEntity list from the host, then report submit or cancel.
 */
package com.evtemex.jy.ui.listeners;

import com.evtemex.jy.db.entity.HiGroupItemEntity;

import java.util.List;

public interface HiGroupDialogListener {
    List<HiGroupItemEntity> getHiGroupItemEntityList();
    void submitHiGroup();
    void cancelHiGroup();
}
