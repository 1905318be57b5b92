package com.torlanix.data.model.infomodule.videolist;

/**
 * A page of the video list.
 */
public class VideoModule {

    private String ReturnCode;
    private String Message;

    public VideoModule() {
    }

    public String getReturnCode() {
        return ReturnCode;
    }

    public String getMessage() {
        return Message;
    }
}
