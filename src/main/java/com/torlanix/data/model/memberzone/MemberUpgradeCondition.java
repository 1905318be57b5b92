package com.torlanix.data.model.memberzone;

import android.os.Parcelable;

import com.torlanix.data.model.JsonParcelable;

/**
 * One condition to reach a tier, in the same form as a condition to keep one.
 */
public class MemberUpgradeCondition extends MemberRenewCondition {

    public static final Parcelable.Creator<MemberUpgradeCondition> CREATOR = JsonParcelable.creator(MemberUpgradeCondition.class);
}
