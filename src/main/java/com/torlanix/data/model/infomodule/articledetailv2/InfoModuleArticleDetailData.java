/*
 * Adds an article's uuid, image URL and text to the shared detail fields.
 */
package com.torlanix.data.model.infomodule.articledetailv2;

import android.os.Parcelable;

import com.torlanix.data.model.JsonParcelable;
import com.torlanix.data.model.infomodule.InfoModuleDetailData;

/**
 * An article's detail.
 */
public class InfoModuleArticleDetailData extends InfoModuleDetailData {

    private String Uuid;
    private String ImageUrl;
    /** The article's text. */
    private String Content;

    public String getUuid() {
        return Uuid;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public String getContent() {
        return Content;
    }

    /**
     * Declared here rather than inherited, so a parcel is read back as an article detail and keeps
     * Content and ImageUrl.
     */
    public static final Parcelable.Creator<InfoModuleArticleDetailData> CREATOR = JsonParcelable.creator(InfoModuleArticleDetailData.class);
}
