/*
 * A read-only entry that serves as the list element of the album, article and video list pages
 * alike. Its no-argument constructor lets an empty instance be built before its private fields are
 * filled.
 */
package com.torlanix.data.model.infomodule.albumlist;

/**
 * One album of the album list.
 */
public class AlbumModuleDataList {

    private int Id;
    private String Title;
    private String Subtitle;
    private String ImageUrl;
    private String Type;

    public AlbumModuleDataList() {
    }

    public int getId() {
        return Id;
    }

    public String getTitle() {
        return Title;
    }

    public String getSubtitle() {
        return Subtitle;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public String getType() {
        return Type;
    }
}
