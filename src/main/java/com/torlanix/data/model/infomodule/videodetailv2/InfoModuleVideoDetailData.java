/*
 * Adds a video's clip link to the shared detail fields.
 */
package com.torlanix.data.model.infomodule.videodetailv2;

import android.os.Parcelable;

import com.torlanix.data.model.JsonParcelable;
import com.torlanix.data.model.infomodule.InfoModuleDetailData;

/**
 * A video's detail.
 */
public class InfoModuleVideoDetailData extends InfoModuleDetailData {

    private String ClipLink;

    public String getClipLink() {
        return ClipLink;
    }

    /**
     * Declared here so that a parcel is read back as this class and keeps ClipLink.
     */
    public static final Parcelable.Creator<InfoModuleVideoDetailData> CREATOR = JsonParcelable.creator(InfoModuleVideoDetailData.class);
}
