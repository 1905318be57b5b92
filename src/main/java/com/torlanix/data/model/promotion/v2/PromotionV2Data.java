package com.torlanix.data.model.promotion.v2;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlanix.data.model.gson.TorlanixDate;

import java.util.List;

import app.ui.AlbumModuleItem;

/**
 * A promotion with its sale page categories. Parcelled as its API JSON, so every field travels.
 */
public class PromotionV2Data implements Parcelable {

    private String Name;
    private String Description;
    private TorlanixDate StartDateTime;
    private TorlanixDate EndDateTime;
    private boolean HasExcludedSalePage;
    private int TotalSalePageCountForAllCategory;
    private List<PromotionCategory> Category;
    private String PromotionConditionType;
    private String PromotionConditionDiscountType;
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

    public boolean isHasExcludedSalePage() {
        return HasExcludedSalePage;
    }

    public int getTotalSalePageCountForAllCategory() {
        return TotalSalePageCountForAllCategory;
    }

    public List<PromotionCategory> getCategory() {
        return Category;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(AlbumModuleItem.createGson().toJson(this));
    }

    public static final Parcelable.Creator<PromotionV2Data> CREATOR = new Parcelable.Creator<PromotionV2Data>() {

        public PromotionV2Data createFromParcel(Parcel in) {
            return AlbumModuleItem.createGson().fromJson(in.readString(), PromotionV2Data.class);
        }

        public PromotionV2Data[] newArray(int size) {
            return new PromotionV2Data[size];
        }
    };
}
