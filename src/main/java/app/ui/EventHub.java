package app.ui;

/**
 * The app event bus under another name: the same bus as EventBus.getDefault().
 */
public final class EventHub extends EventBus {
    private EventHub() {
        super(null);
    }
}
