package app.ui;

import com.torlanix.data.model.promotion.Promotion;

import java.util.HashMap;

/**
 * Collects promotion target IDs from a Promotion and applies
 * badge values (None / Promotion / FreeGift / PromotionAndFreeGift)
 * to category items.
 */
public final class PromotionBadgeHelper {
    public HashMap<String, String> promotionTargets = new HashMap<>();
    public HashMap<String, String> promotionIds = new HashMap<>();
    public HashMap<String, String> otherIds = new HashMap<>();
    public HashMap<String, String> freeGiftIds = new HashMap<>();
    public EmptyModel dataSource;

    /**
     * Each target id becomes a string key mapped to itself. Ids already present are left alone, so
     * repeated calls add nothing twice.
     */
    public static void addPromotionTargets(Promotion promotion, HashMap<String, String> targetMap) {
        for (Long targetId : promotion.PromotionTargetList) {
            if (!targetMap.containsKey(String.valueOf(targetId))) {
                targetMap.put(String.valueOf(targetId), String.valueOf(targetId));
            }
        }
    }

    /**
     * Badge precedence is promotion plus free gift, then free gift, then promotion, then None.
     * Only ShopCategoryItem children are visited, so other child types and their descendants get no
     * badge.
     */
    public final void applyBadges(ShopCategoryItem item) {
        if (hasPromotion(item.shopCategory.ShopCategory_Id) &&
                freeGiftIds.containsKey(String.valueOf(item.shopCategory.ShopCategory_Id))) {
            item.setBadge(PromotionGiftType.PromotionAndFreeGift.name());
        } else if (freeGiftIds.containsKey(String.valueOf(item.shopCategory.ShopCategory_Id))) {
            item.setBadge(PromotionGiftType.FreeGift.name());
        } else if (hasPromotion(item.shopCategory.ShopCategory_Id)) {
            item.setBadge(PromotionGiftType.Promotion.name());
        } else {
            item.setBadge(PromotionGiftType.None.name());
        }

        if (item.getNextList() != null && item.getNextList().size() > 0) {
            for (ListItem child : item.getNextList()) {
                if (child instanceof ShopCategoryItem) {
                    applyBadges((ShopCategoryItem) child);
                }
            }
        }
    }

    /**
     * A category counts as promoted if its id is in promotionIds or promotionTargets. otherIds is
     * never consulted.
     */
    private boolean hasPromotion(int categoryId) {
        return this.promotionIds.containsKey(String.valueOf(categoryId)) ||
                this.promotionTargets.containsKey(String.valueOf(categoryId));
    }
}
