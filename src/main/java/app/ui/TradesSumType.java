/*
 * Names two kinds of trade sum, overall and one-day.
 */
package app.ui;

public enum TradesSumType {
    TradesSum,
    OneDayTradesSum
}
