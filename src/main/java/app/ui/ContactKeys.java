/*
 * Key names for the first, second and third phone and email entries, in that order.
 */
package app.ui;

public final class ContactKeys {
    public static final String[] PHONE_KEYS = new String[]{"phone", "secondary_phone", "tertiary_phone"};

    public static final String[] EMAIL_KEYS = new String[]{"email", "secondary_email", "tertiary_email"};
}
