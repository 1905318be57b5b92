package app.ui;

/**
 * The screen a registration is finished for (LoginManager2 keeps it).
 */
public interface RegistrationCallback {
}
