package com.torlanix.data.model.infomodule.videolist;

import com.torlanix.data.model.infomodule.albumlist.AlbumModuleDataList;

import java.util.List;

/**
 * A page of the video list.
 */
public class VideoModule {

    private String ReturnCode;
    private String Message;
    private List<AlbumModuleDataList> Data;

    public VideoModule() {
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
