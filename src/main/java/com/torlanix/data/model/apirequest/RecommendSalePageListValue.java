package com.torlanix.data.model.apirequest;

import java.util.ArrayList;

/**
 * Request values for the recommended sale page list.
 */
public class RecommendSalePageListValue {

    public ArrayList<Integer> cidList;
    public int maxCount;
    public String orderby;
    public int startIndex;
    public int shopId;
}
