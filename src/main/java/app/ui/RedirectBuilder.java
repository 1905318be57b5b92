package app.ui;

/**
 * Opens a page in the generic host ContentRedirectActivity.
 */
public class RedirectBuilder extends IntentBuilder {

    public static RedirectBuilder create(Class<?> targetClass) {
        RedirectBuilder builder = new RedirectBuilder();
        builder.targetClass = targetClass;
        return builder;
    }
}
