package com.torlanix.data.model.memberzone;

import android.os.Parcelable;

import com.torlanix.data.model.JsonParcelable;

/**
 * One condition to keep a tier: Type is a TradesSumType name, Value the amount.
 */
public class MemberRenewCondition implements JsonParcelable {

    public String Type;
    public int Value;

    public static final Parcelable.Creator<MemberRenewCondition> CREATOR = JsonParcelable.creator(MemberRenewCondition.class);
}
