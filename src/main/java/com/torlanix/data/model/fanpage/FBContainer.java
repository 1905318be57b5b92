package com.torlanix.data.model.fanpage;

/**
 * A page of fan page posts.
 */
public class FBContainer {
}
