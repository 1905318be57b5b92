/*
 * Carries one promotion for the v2 promotion page: name, description, run window, condition and
 * discount types, rules and its sale page categories. The public no-argument constructor and
 * CREATOR let it cross a Parcel through JsonParcelable. Every field is private with only a getter.
 */
package com.torlanix.data.model.promotion.v2;

import android.os.Parcelable;

import com.torlanix.data.model.JsonParcelable;
import com.torlanix.data.model.gson.TorlanixDate;

import java.util.List;

/**
 * A promotion with its sale page categories. Parcelled as its API JSON, so every field travels.
 */
public class PromotionV2Data implements JsonParcelable {

    private String Name;
    private String Description;
    private TorlanixDate StartDateTime;
    private TorlanixDate EndDateTime;
    private boolean HasExcludedSalePage;
    private int TotalSalePageCountForAllCategory;
    /**
     * Each PromotionCategory gives an id, title and sale page count.
     */
    private List<PromotionCategory> Category;
    /**
     * Read together with PromotionConditionDiscountType to tell the kind of promotion, as in
     * Promotion.
     */
    private String PromotionConditionType;
    private String PromotionConditionDiscountType;
    /**
     * The rule texts as a list; Promotion holds the same rules as an array.
     */
    private List<String> Rules;

    public PromotionV2Data() {}

    public String getName() {
        return Name;
    }

    public String getDescription() {
        return Description;
    }

    public TorlanixDate getStartDateTime() {
        return StartDateTime;
    }

    public TorlanixDate getEndDateTime() {
        return EndDateTime;
    }

    public String getPromotionConditionType() {
        return PromotionConditionType;
    }

    public String getPromotionConditionDiscountType() {
        return PromotionConditionDiscountType;
    }

    public List<String> getRules() {
        return Rules;
    }

    /**
     * Getter for HasExcludedSalePage, named with both "is" and "Has".
     */
    public boolean isHasExcludedSalePage() {
        return HasExcludedSalePage;
    }

    public int getTotalSalePageCountForAllCategory() {
        return TotalSalePageCountForAllCategory;
    }

    public List<PromotionCategory> getCategory() {
        return Category;
    }

    /**
     * Rebuilds the object from a Parcel through JsonParcelable.creator.
     */
    public static final Parcelable.Creator<PromotionV2Data> CREATOR = JsonParcelable.creator(PromotionV2Data.class);
}
