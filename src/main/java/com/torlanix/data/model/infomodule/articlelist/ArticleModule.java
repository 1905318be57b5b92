package com.torlanix.data.model.infomodule.articlelist;

/**
 * A page of the article list.
 */
public class ArticleModule {

    private String ReturnCode;
    private String Message;

    public ArticleModule() {
    }

    public String getReturnCode() {
        return ReturnCode;
    }

    public String getMessage() {
        return Message;
    }
}
