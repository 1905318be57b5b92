/*
 * The login flow kinds the UI tells apart, including registration and reset variants.
 */
package app.ui;

public enum LoginType {
    TorlaNixLogin,
    TorlaNixRegist,
    FacebookLogin,
    FacebookRegist,
    ThirdParty,
    TorlaNixReset
}
