/*
 * Adds an album's uuid, publication date, gallery images and background colour to the shared
 * detail fields. It declares its own CREATOR so that a parcel is read back as this class rather
 * than the abstract base.
 */
package com.torlanix.data.model.infomodule.albumdetailv2;

import android.os.Parcelable;

import com.torlanix.data.model.JsonParcelable;
import com.torlanix.data.model.infomodule.InfoModuleDetailData;

import java.util.List;

/**
 * An album's detail.
 */
public class InfoModuleAlbumDetailData extends InfoModuleDetailData {

    private String Uuid;
    private String PublishedDate;
    private List<String> GalleryList;
    /**
     * A boxed Integer, so it stays null when the answer gives no colour.
     */
    private Integer BackgroundColor;

    public String getUuid() {
        return Uuid;
    }

    public String getPublishedDate() {
        return PublishedDate;
    }

    public List<String> getGalleryList() {
        return GalleryList;
    }

    public Integer getBackgroundColor() {
        return BackgroundColor;
    }

    public static final Parcelable.Creator<InfoModuleAlbumDetailData> CREATOR = JsonParcelable.creator(InfoModuleAlbumDetailData.class);
}
