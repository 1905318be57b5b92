package app.ui;

public final class CouponTypeChecker {
    public static boolean isPromotionType(String TypeDef) {
        TypeDef = TypeDef.toLowerCase();
        return TypeDef.equals("drawout") || TypeDef.equals("opencard") || TypeDef.equals("birthday");
    }

    /** Code coupons are taken by id. */
    public static boolean isCodeCoupon(String TypeDef) {
        return "code".equalsIgnoreCase(TypeDef);
    }

    /**
     * 判斷是否為所有 Coupon 類型
     */
    public static boolean isECouponType(String TypeDef) {
        // Matching ignores case. A null TypeDef is none. Every promotion type is also an e-coupon
        // type.
        if (TypeDef == null) {
            return false;
        }
        TypeDef = TypeDef.toLowerCase();
        return TypeDef.equals("drawout") || TypeDef.equals("opencard") ||
                TypeDef.equals("birthday") || TypeDef.equals("firstdownload") || TypeDef.equals("code");
    }
}
