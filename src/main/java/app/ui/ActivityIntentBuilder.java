package app.ui;

public class ActivityIntentBuilder extends IntentBuilder {
}
