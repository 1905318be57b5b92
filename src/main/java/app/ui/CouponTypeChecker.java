package app.ui;

public final class CouponTypeChecker {
    public static boolean isPromotionType(String TypeDef) {
        TypeDef = TypeDef.toLowerCase();
        return TypeDef.equals("drawout") || TypeDef.equals("opencard") || TypeDef.equals("birthday");
    }

    /** Code coupons are taken by id. */
    public static boolean isCodeCoupon(String TypeDef) {
        return TypeDef.toLowerCase().equals("code");
    }

    /**
     * 判斷是否為所有 Coupon 類型
     */
    public static boolean isECouponType(String TypeDef) {
        // Matching ignores case. A null TypeDef throws NullPointerException. Every promotion type
        // is also an e-coupon type.
        TypeDef = TypeDef.toLowerCase();
        return TypeDef.equals("drawout") || TypeDef.equals("opencard") ||
                TypeDef.equals("birthday") || TypeDef.equals("firstdownload") || TypeDef.equals("code");
    }
}
