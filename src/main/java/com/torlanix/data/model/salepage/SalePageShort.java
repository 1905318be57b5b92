package com.torlanix.data.model.salepage;

import java.util.ArrayList;

/**
 * A sale page as it is listed.
 */
public class SalePageShort {
    public int SalePageId;
    public String Title;
    public String PicUrl;
    public double Price;
    public double SuggestPrice;
    public ArrayList<SalePageTag> Tags;
    /** "SoldOut" once no SKU is left, as the reach-quantity page lists it. */
    public String StatusDef;
}
