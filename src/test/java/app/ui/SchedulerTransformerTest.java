/*
 * Checks that SchedulerTransformer runs an Observable's work off the main thread and delivers its
 * value on the main looper's thread.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;

@RunWith(RobolectricTestRunner.class)
public class SchedulerTransformerTest {

    @Test
    public void deliversOnTheMainThreadWorkDoneInTheBackground() throws Exception {
        List<Thread> workThreads = new ArrayList<>();
        List<String> received = new ArrayList<>();
        List<Thread> receiveThreads = new ArrayList<>();
        Observable.fromCallable(() -> {
            workThreads.add(Thread.currentThread());
            return "ok";
        }).compose(new SchedulerTransformer<String>()).subscribe(value -> {
            received.add(value);
            receiveThreads.add(Thread.currentThread());
        });
        // Polls up to 100 times, 20 ms apart, idling the main looper each time so the posted
        // delivery can run.
        for (int i = 0; i < 100 && received.isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(0, TimeUnit.MILLISECONDS);
        }
        assertEquals(List.of("ok"), received);
        assertTrue(workThreads.get(0) != Looper.getMainLooper().getThread());
        assertSame(Looper.getMainLooper().getThread(), receiveThreads.get(0));
        // Also checks that the app's string resources resolve under Robolectric.
        assertEquals("購物商城", RuntimeEnvironment.getApplication().getString(R.string.app_name));
    }
}
