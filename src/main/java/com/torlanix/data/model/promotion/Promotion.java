package com.torlanix.data.model.promotion;

import com.torlanix.data.model.gson.TorlanixDate;
import com.torlanix.data.model.salepage.SalePageShort;

import java.util.ArrayList;

/**
 * A shop promotion. The condition type and discount type (e.g. "TotalPrice" and "FreeGift")
 * together say what kind it is.
 */
public class Promotion {
    public int Id;
    public String Title;
    public String Detail;
    public String[] Rules;
    public TorlanixDate StartTime;
    public TorlanixDate EndTime;
    public String PromotionConditionType;
    public String PromotionConditionDiscountType;
    public ArrayList<Long> PromotionTargetList;
    public ArrayList<SalePageShort> FreeGifts;
}
