package com.torlanix.event;

import android.view.View;

import com.torlanix.data.model.memberzone.VipMemberItemCommon;

/**
 * Asks for the drop-down dialog of a member form item, opened from view.
 */
public class MemberzoneSettingShowDialogEvent {
    private final View view;
    private final VipMemberItemCommon info;

    public MemberzoneSettingShowDialogEvent(View view, VipMemberItemCommon info) {
        this.view = view;
        this.info = info;
    }

    public View getView() {
        return view;
    }

    public VipMemberItemCommon getInfo() {
        return info;
    }
}
