package com.torlanix.data.model.fanpage;

import java.util.ArrayList;

/**
 * A page of fan page posts, with the link to the next page (null on the last one).
 */
public class FBContainer {
    public ArrayList<FBData> data;
    public Paging paging;

    public static class Paging {
        public String next;
    }
}
