package app.ui;

/**
 * Injects the members of the objects the application hands it.
 */
public interface Injector {
}
