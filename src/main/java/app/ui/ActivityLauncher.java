package app.ui;

/**
 * Opens a screen with its enter and exit animations.
 */
public class ActivityLauncher extends IntentBuilder {
}
