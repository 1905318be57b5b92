package app.ui;

/**
 * Says whether this build offers the offline banner's retry; this build does.
 */
final class BuildVariantChecker {

    boolean isEnabled() {
        return true;
    }
}
