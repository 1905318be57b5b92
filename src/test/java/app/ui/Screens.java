package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Drives screens under Robolectric for the start command and the start tests. */
final class Screens {
    private Screens() {
    }

    /** Runs the main looper, letting background work (network) finish, until done or timeout. */
    static boolean settle(long millis, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(0, TimeUnit.MILLISECONDS);
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /**
     * This host has no Google Play services app: its advertising-id service cannot be bound, as
     * on a device without it (else Robolectric accepts the binding and never connects, and the
     * Facebook SDK's callers wait for it for ever).
     */
    static void withoutPlayServices() {
        shadowOf(RuntimeEnvironment.getApplication())
                .declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
    }

    /** The intent of the activity that the given one started, once it has started one. */
    static Intent nextStarted(Activity activity) throws InterruptedException {
        settle(10000, () -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Taps the shown text below root: its nearest clickable view, as a finger would. */
    static void click(View root, String text) {
        for (TextView shown : shownTexts(root)) {
            if (text.contentEquals(shown.getText())) {
                View view = shown;
                while (!view.isClickable() && view.getParent() instanceof View) {
                    view = (View) view.getParent();
                }
                view.performClick();
                return;
            }
        }
    }

    /** The texts of the shown TextViews below root, in layout order. */
    static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        for (TextView shown : shownTexts(root)) {
            texts.add(shown.getText().toString());
        }
        return texts;
    }

    private static List<TextView> shownTexts(View root) {
        List<TextView> shown = new ArrayList<>();
        collect(root, shown);
        return shown;
    }

    private static void collect(View view, List<TextView> shown) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            shown.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), shown);
            }
        }
    }

    /** Draws the activity's window into target/screens/NAME.png. */
    static File screenshot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView().getRootView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
