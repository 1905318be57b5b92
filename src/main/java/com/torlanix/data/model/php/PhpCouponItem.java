package com.torlanix.data.model.php;

/**
 * One coupon of a coupon list: its content, its shop and its terms.
 */
public class PhpCouponItem {

    public int id;
    public Content content;
    public Shop shop;
    public Coupon coupon;

    public Coupon getCoupon() {
        return coupon;
    }

    public static class Content {
        public int id;
        public String title;
        public String uuid;
        public String image_url;
    }

    public static class Shop {
        public String title;
    }

    /**
     * The coupon's terms and, for the member, whether it is taken and usable.
     */
    public static class Coupon {
        public String name;
        public String kind;
        public int type_id;
        public boolean isEnabled;
        public int count_limit;
        public int usage_limit;
        public String description;
        public String use_start_date;
        public String use_end_date;
        public String store;
        public String remark;
        public boolean user_take_status;
        public boolean user_usage_status;
        public String serial_number_origin_type;
        public String serial_number_barcode_type;
        public int serial_number_limit;
        public String serial_number1;
        public String serial_number2;
        public String serial_number3;
        public int user_coupon_id;
    }
}
