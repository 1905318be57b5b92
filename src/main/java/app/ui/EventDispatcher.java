package app.ui;

/**
 * The app event bus under another name: the same bus as EventBus.getDefault().
 */
public final class EventDispatcher extends EventBus {
    private EventDispatcher() {
        super(null);
    }
}
