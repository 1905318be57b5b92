package app.ui;

import android.content.Context;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * The member's consumption records shown in the member zone.
 */
final class ConsumeMemberData {

    /** One consumption row: the records it opens and the context to open them from. */
    static final class ConsumeItem {
        Context context;
        ArrayList<Parcelable> list;
    }
}
