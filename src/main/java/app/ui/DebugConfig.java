package app.ui;

/**
 * Debug switches; all off in a release.
 */
public final class DebugConfig {
    private static final DebugConfig INSTANCE = new DebugConfig();

    public boolean isDebug;

    private DebugConfig() {
    }

    public static DebugConfig getInstance() {
        return INSTANCE;
    }
}
