package app.ui;

/**
 * The app's one event bus: an adapter over a greenrobot EventBus 2 instance.
 */
public class EventBus {
    static EventBus defaultBus;

    private final de.greenrobot.event.EventBus bus;

    EventBus(de.greenrobot.event.EventBus bus) {
        this.bus = bus;
    }

    /**
     * The bus installed by EventBusBuilder.install(), or one with default settings.
     */
    public static synchronized EventBus getDefault() {
        if (defaultBus == null) {
            defaultBus = new EventBus(new de.greenrobot.event.EventBus());
        }
        return defaultBus;
    }

    public static EventBusBuilder builder() {
        return new EventBusBuilder();
    }

    /**
     * A sticky subscriber also receives the last sticky event of each type it handles at once.
     */
    public void register(Object subscriber, boolean sticky, int priority) {
        if (sticky) {
            bus.registerSticky(subscriber, priority);
        } else {
            bus.register(subscriber, priority);
        }
    }

    public boolean isRegistered(Object subscriber) {
        return bus.isRegistered(subscriber);
    }

    public void removeStickyEvent(Object event) {
        bus.removeStickyEvent(event);
    }

    public void unregister(Object subscriber) {
        bus.unregister(subscriber);
    }

    public void post(Object event) {
        bus.post(event);
    }

    public void postSticky(Object event) {
        bus.postSticky(event);
    }
}
