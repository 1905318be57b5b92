package app.ui;

import android.content.Context;

/**
 * Reads the member zone data kept on the device for the login card.
 */
final class MemberDataLoader {
    private DataSaver cache;

    MemberDataLoader(Context context) {
        this.cache = new DataSaver(context);
    }
}
