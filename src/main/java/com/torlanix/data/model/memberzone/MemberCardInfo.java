package com.torlanix.data.model.memberzone;

import android.os.Parcelable;

import com.torlanix.data.model.JsonParcelable;

import java.util.ArrayList;

/**
 * One member card tier: its level, name, description and the conditions to keep and to reach it.
 */
public class MemberCardInfo implements JsonParcelable {

    public int Level;
    public String Name;
    public String Description;
    public ArrayList<MemberRenewCondition> RenewConditionList;
    public ArrayList<MemberUpgradeCondition> UpgradeConditionList;
    /** How the upgrade conditions apply: an app.ui.UpgradeType name. */
    public String UpgradeType;

    public static final Parcelable.Creator<MemberCardInfo> CREATOR = JsonParcelable.creator(MemberCardInfo.class);
}
