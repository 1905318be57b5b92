package com.torlanix.data.model.layout;

import android.os.Parcelable;

import com.torlanix.data.model.JsonParcelable;

/**
 * One layout template entry (an ad picture and where it leads). Parcelled as its API JSON, so
 * every field travels.
 */
public class LayoutTemplateData implements JsonParcelable {

    public Picture PicturePath;
    /** Where a tap leads: a link to the shop (/ref/854/{type}/{id}) as NotifyIntentHandler reads it. */
    public String LinkUrl;

    public LayoutTemplateData() {}

    public static class Picture {
        public String FullUrl;
    }

    public static final Parcelable.Creator<LayoutTemplateData> CREATOR = JsonParcelable.creator(LayoutTemplateData.class);
}
