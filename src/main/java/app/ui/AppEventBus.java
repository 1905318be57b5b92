package app.ui;

/**
 * The app event bus: the same bus as EventBus.getDefault().
 */
public final class AppEventBus extends EventBus {
    private AppEventBus() {
        super(null);
    }

    public static AppEventBusBuilder builder() {
        return new AppEventBusBuilder();
    }
}
