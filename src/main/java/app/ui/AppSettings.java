package app.ui;

/**
 * Settings that SharedInstance can hold for the app.
 */
public interface AppSettings {
}
