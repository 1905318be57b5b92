/*
 * Holds two public, mutable static strings used as API version codes, A and B.
 */
package app.ui;

public final class ApiCodesExtra
{
    public static String apiVersionA = "API3251";

    public static String apiVersionB = "API3259";
}
