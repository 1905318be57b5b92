/*
 * Read-only wrapper over a PromotionDiscountList that hands out its id, name, sale pages and start
 * and end times by delegation. The date texts pass those times to
 * LayoutModeChangeListener.formatTime with the "yyyy/MM/dd" pattern. No getter checks for null, so
 * a missing start or end date makes the time and text getters throw NullPointerException.
 */
package app.ui;

import com.torlanix.data.model.promotion.discount.PromotionDiscountList;
import com.torlanix.data.model.promotion.discount.PromotionDiscountSalePageList;

import java.util.List;

public class PromotionInfo {
    PromotionDiscountList promotion;

    public PromotionInfo(PromotionDiscountList promotion) {
        this.promotion = promotion;
    }

    public long getStartTime() {
        return promotion.getStartDateTime().getTimeLong();
    }

    public long getEndTime() {
        return promotion.getEndDateTime().getTimeLong();
    }

    public int getPromotionId() {
        return promotion.getPromotionId();
    }

    public String getName() {
        return promotion.getName();
    }

    public String getStartDateText() {
        return LayoutModeChangeListener.formatTime(getStartTime(), "yyyy/MM/dd");
    }

    public String getEndDateText() {
        return LayoutModeChangeListener.formatTime(getEndTime(), "yyyy/MM/dd");
    }

    public List<PromotionDiscountSalePageList> getSalePageList() {
        return promotion.getSalePageList();
    }
}
