package lib.ext.event.report.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventReporterTest {

    /** Writes down each call; reporting failAt throws. */
    static class Recorder implements EventReporter.Listener {
        final List<String> calls = new ArrayList<>();
        final String failAt;

        Recorder(String failAt) {
            this.failAt = failAt;
        }

        @Override
        public void onReport(ReportEvent event) {
            calls.add(event.eventId + " " + event.eventName + " " + event.eventType + " " + event.eventData);
            if (event.eventName.equals(failAt)) {
                throw new IllegalStateException("no network");
            }
        }

        @Override
        public void onError(Exception e) {
            calls.add("error " + e.getMessage());
        }

        @Override
        public void onFinish() {
            calls.add("finish");
        }
    }

    private static List<String> run(Recorder recorder) {
        EventReporter.getInstance()
            .addEvent("youke")
            .addEvent("register")
            .addEvent("app_server_register")
            .setRunningEvent("app_server_register_ing")
            .setFailEvent("app_server_register_fail")
            .start(recorder);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(EventReporter.STEP_INTERVAL_MS * 10));
        return recorder.calls;
    }

    @Test
    public void reportsTheChainInOrderThenFinishes() {
        assertEquals(Arrays.asList(
                "1 app_server_register_ing running ",
                "2 youke event ",
                "3 register event ",
                "4 app_server_register event ",
                "finish"), run(new Recorder(null)));
        assertEquals(true, EventReporter.getInstance().isStarted());
    }

    @Test
    public void aFailingEventEndsTheChainWithTheFailEvent() {
        assertEquals(Arrays.asList(
                "1 app_server_register_ing running ",
                "2 youke event ",
                "error no network",
                "2 app_server_register_fail fail youke",
                "finish"), run(new Recorder("youke")));
    }
}
