package app.ui;

/**
 * Renaming a constant changes its name() and what valueOf() accepts.
 */
public enum PromotionGiftType {
    /**
     * 滿額折/滿件折...等
     */
    Promotion,

    /**
     * 免運/任選...等
     */
    FreeGift,

    /**
     * 滿額折 + 有指定任選1免運
     */
    PromotionAndFreeGift,

    /**
     * 都沒有
     */
    None
}
