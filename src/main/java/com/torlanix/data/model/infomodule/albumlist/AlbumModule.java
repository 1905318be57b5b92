package com.torlanix.data.model.infomodule.albumlist;

/**
 * A page of the album list.
 */
public class AlbumModule {

    private String ReturnCode;
    private String Message;

    public AlbumModule() {
    }

    public String getReturnCode() {
        return ReturnCode;
    }

    public String getMessage() {
        return Message;
    }
}
