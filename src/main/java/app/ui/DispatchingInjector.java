package app.ui;

/**
 * The application's injector; no component registers with it.
 */
public final class DispatchingInjector implements Injector {
}
