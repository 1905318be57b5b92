package com.torlanix.data.model.infomodule.articlelist;

import com.torlanix.data.model.infomodule.albumlist.AlbumModuleDataList;

import java.util.List;

/**
 * A page of the article list.
 */
public class ArticleModule {

    private String ReturnCode;
    private String Message;
    private List<AlbumModuleDataList> Data;

    public ArticleModule() {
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
