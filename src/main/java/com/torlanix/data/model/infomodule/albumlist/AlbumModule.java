package com.torlanix.data.model.infomodule.albumlist;

import java.util.List;

/**
 * A page of the album list.
 */
public class AlbumModule {

    private String ReturnCode;
    private String Message;
    private List<AlbumModuleDataList> Data;

    public AlbumModule() {
    }

    public String getReturnCode() {
        return ReturnCode;
    }

    public String getMessage() {
        return Message;
    }

    public List<AlbumModuleDataList> getData() {
        return Data;
    }
}
