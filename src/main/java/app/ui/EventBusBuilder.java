package app.ui;

/**
 * Mirrors greenrobot's EventBusBuilder: install() makes the built bus the default one.
 */
public final class EventBusBuilder {
    /** Whether events nobody subscribes to are logged and re-posted as NoSubscriberEvent. */
    public boolean enabled = true;

    public EventBus install() {
        EventBus.defaultBus = new EventBus(de.greenrobot.event.EventBus.builder()
                .logNoSubscriberMessages(enabled)
                .sendNoSubscriberEvent(enabled)
                .build());
        return EventBus.defaultBus;
    }
}
