package com.torlanix.data.model;

import android.os.Parcelable;

/**
 * A push or frontend notify message; TargetType and CustomField1 tell what it opens.
 */
public class NotifyMessage implements JsonParcelable {

    public String Type;
    public String Title;
    public String Content;
    public String DateTime;
    public String TargetType;
    public String CustomField1;

    public static final Parcelable.Creator<NotifyMessage> CREATOR = JsonParcelable.creator(NotifyMessage.class);
}
