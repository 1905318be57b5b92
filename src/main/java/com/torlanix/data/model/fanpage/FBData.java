package com.torlanix.data.model.fanpage;

/**
 * One fan page post.
 */
public class FBData {

    private String id;
    private String link;

    public FBData() {
    }

    public String getId() {
        return id;
    }

    public String getLink() {
        return link;
    }
}
