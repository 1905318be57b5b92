package app.ui;

import android.content.Context;
import android.content.Intent;

/**
 * Builds the Intent that opens an activity; data is the activity class.
 */
final class ActivityIntentFactory extends IntentFactory {
    private Context context;

    ActivityIntentFactory(Context context, Class<?> activityClass) {
        super(activityClass);
        this.context = context;
    }

    @Override
    public Intent createIntent() {
        return new Intent(context, (Class<?>) data);
    }
}
