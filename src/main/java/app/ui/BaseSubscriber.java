package app.ui;

/**
 * The app's usual request subscriber: NetworkErrorSubscriber's error handling, onNext left to the
 * subclass.
 */
public abstract class BaseSubscriber<T> extends NetworkErrorSubscriber<T> {
}
