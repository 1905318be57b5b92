package com.torlanix.data.model.newlbs;

import java.util.ArrayList;

/**
 * The shop's location-based campaigns near a point.
 */
public class DONETLbsList {

    public String ReturnCode;
    public ArrayList<Lbs> Data;

    /** One campaign at one store: the geofence round the store and the notification's rules. */
    public static class Lbs {
        public int LbsId;
        public String LbsName;
        public int LocationId;
        public String LocationName;
        public String GeoName;
        /** "location", "coupon" or another kind, which opens the home screen. */
        public String Type;
        public int CouponId;
        /** "yyyy-MM-dd'T'HH:mm:ss". */
        public String StartDate;
        public String EndDate;
        /** "HH:mm", or empty for all day. */
        public String ActiveStartTime;
        public String ActiveEndTime;
        /** Minutes that must pass before the campaign notifies again. */
        public int NotifyInterval;
        public double Latitude;
        public double Longitude;
        /** Metres. */
        public float Radius;
    }
}
