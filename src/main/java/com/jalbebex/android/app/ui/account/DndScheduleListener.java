/*
 * Callbacks for switching a DndSessionInfo on or off, deleting it, or editing it.
 */
package com.jalbebex.android.app.ui.account;

import com.jalbebex.sdk.model.vo.response.account.DndSessionInfo;

public interface DndScheduleListener {
    void onSessionToggled(DndSessionInfo session, boolean enable);
    void onSessionDeleted(DndSessionInfo session);
    void onSessionEdited(DndSessionInfo session);
}
