package com.torlanix.data.model.fanpage;

/**
 * The fan page access token answer.
 */
public class FBLogin {
    public String access_token;
}
