/*
 * Implements TradesCache for the member activity. The clear and save methods pass straight through
 * to static helpers on MemberActivity and AnalyticsHelper. The four timing methods write and read
 * the lastUpdated and tradesSumTime stamps kept on the host instance.
 */
package app.ui;

public final class MemberTradesCache implements TradesCache {

    private MemberActivity host;

    MemberTradesCache(MemberActivity host) {
        this.host = host;
    }

    @Override
    public final void clearTradesFor(String label) {
        MemberActivity.clearTradesFor(label);
    }

    @Override
    public final void clearTrades(String label) {
        MemberActivity.clearTrades(label);
    }

    @Override
    public final void saveTradeKey(String ga, String category, String action) {
        AnalyticsHelper.saveTradeKey(ga, category, action);
    }

    @Override
    public final void saveTrade(String ga, String transId, String enCoupon, Long rate) {
        AnalyticsHelper.saveTrade(ga, transId, enCoupon, rate);
    }

    /**
     * Each getter stamps the host with the current time and returns it; its partner returns
     * milliseconds since that stamp. E.g. stamp at 1000, call at 4500 gives 3500.
     */
    @Override
    public final long getLastUpdated() {
        this.host.lastUpdated = System.currentTimeMillis();
        return this.host.lastUpdated;
    }

    @Override
    public final long getSyncTime() {
        // Call getLastUpdated first, or the result is measured from whatever lastUpdated already
        // holds on the host.
        return System.currentTimeMillis() - this.host.lastUpdated;
    }

    @Override
    public final long getTradesSum() {
        this.host.tradesSumTime = System.currentTimeMillis();
        return this.host.tradesSumTime;
    }

    @Override
    public final long getOneDayTradesSum() {
        // Same order rule: getTradesSum must stamp tradesSumTime before this difference is the
        // time elapsed since that call.
        return System.currentTimeMillis() - this.host.tradesSumTime;
    }
}
