package app.ui;

/**
 * Implemented by the application, which hands out its injector.
 */
public interface InjectorProvider {
    Injector androidInjector();
}
