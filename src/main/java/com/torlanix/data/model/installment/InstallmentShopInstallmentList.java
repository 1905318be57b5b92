package com.torlanix.data.model.installment;

import android.os.Parcelable;

import com.torlanix.data.model.JsonParcelable;

import java.util.ArrayList;

/**
 * The shop's installment plans of one kind: interest-free or carrying interest.
 */
public class InstallmentShopInstallmentList implements JsonParcelable {

    private boolean HasInterest;
    private ArrayList<Plan> PlanList;

    public boolean isHasInterest() {
        return HasInterest;
    }

    public ArrayList<Plan> getPlanList() {
        return PlanList;
    }

    /** Payment in a number of periods at a yearly interest rate (percent), through the banks named. */
    public static class Plan {
        public int Periods;
        public double InterestRate;
        public ArrayList<String> BankList;
    }

    public static final Parcelable.Creator<InstallmentShopInstallmentList> CREATOR = JsonParcelable.creator(InstallmentShopInstallmentList.class);
}
