package app.ui;

/**
 * Kept by the e-coupon list for Facebook login; the list calls nothing on it.
 */
public class FacebookLoginHelper {
}
