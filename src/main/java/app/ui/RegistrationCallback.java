package app.ui;

/**
 * The screen a registration is finished for (LoginFinisher keeps it).
 */
public interface RegistrationCallback {
}
