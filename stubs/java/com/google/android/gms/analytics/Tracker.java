// Stand-in for com.google.android.gms.analytics.Tracker (play-services-analytics-impl, not served
// here): each hit is kept in memory with the screen name and title set at the time.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {
    public final String trackingId;
    public final List<Map<String, String>> sentHits = new ArrayList<>();
    private final Map<String, String> params = new HashMap<>();

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void setScreenName(String screenName) {
        params.put("&cd", screenName);
    }

    public void setTitle(String title) {
        params.put("&dt", title);
    }

    public void send(Map<String, String> hit) {
        Map<String, String> sent = new HashMap<>(params);
        sent.putAll(hit);
        sentHits.add(sent);
    }
}
