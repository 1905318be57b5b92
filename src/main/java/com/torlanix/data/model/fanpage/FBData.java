package com.torlanix.data.model.fanpage;

import java.util.ArrayList;

/**
 * One fan page post: its text, picture and link, the album it shows (object_id) and the links it
 * carries (child_attachments).
 */
public class FBData {

    private String id;
    private String link;
    public String message;
    public String picture;
    public String created_time;
    public String object_id;
    public ArrayList<FBChildAttachment> child_attachments;

    public FBData() {
    }

    /** A fan page named by its id, as a FanPage link names it. */
    public FBData(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getLink() {
        return link;
    }
}
