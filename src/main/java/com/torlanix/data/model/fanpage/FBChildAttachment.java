package com.torlanix.data.model.fanpage;

/**
 * One attachment of a fan page post.
 */
public class FBChildAttachment {

    public String link;
    public String picture;
    public String name;
}
