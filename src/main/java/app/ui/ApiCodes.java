/*
 * Holds one public, mutable static string used as an API version code.
 */
package app.ui;

public final class ApiCodes
{
    public static String apiVersion = "API3261";
}
