/*
 * Declares calls for storing trades by tid and pid, clearing them by either key, and reading sums
 * and times as longs.
 */
package app.ui;

public interface TradesCache {
    void saveTrade(final String tid, final String pid, final String timeZone, final Long timestamp);

    void saveTradeKey(final String tid, final String pid, final String timeZone);

    void clearTrades(final String tid);

    void clearTradesFor(final String pid);

    long getTradesSum();

    long getOneDayTradesSum();

    long getLastUpdated();

    long getSyncTime();
}
