package app.ui;

/**
 * Tells whether the third-party login page has reached its success page.
 */
public interface OAuthSuccessChecker {
    boolean isOAuthSuccessPage();
}
