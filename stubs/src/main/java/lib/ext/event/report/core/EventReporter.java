/*
 * Stands in for the event-chain library's EventReporter, a small runner rather than a service.
 * Events are queued with addEvent; start hands them to the listener one by one on the main
 * thread, STEP_INTERVAL_MS apart: first the running marker, when one was set, then the events in
 * the order they were added, then onFinish. An event whose report throws ends the chain: the
 * listener gets onError, then the failure marker, when one was set, then onFinish. A new start
 * replaces the chain still running. The started flag is set by start and cleared only through
 * setStarted.
 */
package lib.ext.event.report.core;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class EventReporter {

    public interface Listener {
        void onReport(ReportEvent event);

        void onError(Exception e);

        void onFinish();
    }

    static final long STEP_INTERVAL_MS = 30 * 1000L;

    private static EventReporter instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<String> events = new ArrayList<>();
    private String runningEvent;
    private String failEvent;
    private boolean started;

    public static synchronized EventReporter getInstance() {
        if (instance == null) {
            instance = new EventReporter();
        }
        return instance;
    }

    public synchronized EventReporter addEvent(String eventName) {
        events.add(eventName);
        return this;
    }

    public synchronized EventReporter setRunningEvent(String eventName) {
        runningEvent = eventName;
        return this;
    }

    public synchronized EventReporter setFailEvent(String eventName) {
        failEvent = eventName;
        return this;
    }

    public synchronized boolean isStarted() {
        return started;
    }

    public synchronized void setStarted(boolean started) {
        this.started = started;
    }

    /**
     * Takes the queued events and markers, so the next chain is built afresh.
     */
    public synchronized void start(Listener listener) {
        started = true;
        List<ReportEvent> chain = new ArrayList<>();
        if (runningEvent != null) {
            chain.add(new ReportEvent(chain.size() + 1, runningEvent, ReportEvent.TYPE_RUNNING));
        }
        for (String name : events) {
            chain.add(new ReportEvent(chain.size() + 1, name, ReportEvent.TYPE_EVENT));
        }
        String fail = failEvent;
        events.clear();
        runningEvent = null;
        failEvent = null;
        handler.removeCallbacksAndMessages(null);
        handler.post(new Step(listener, chain, 0, fail));
    }

    private final class Step implements Runnable {
        private final Listener listener;
        private final List<ReportEvent> chain;
        private final int index;
        private final String failEvent;

        Step(Listener listener, List<ReportEvent> chain, int index, String failEvent) {
            this.listener = listener;
            this.chain = chain;
            this.index = index;
            this.failEvent = failEvent;
        }

        @Override
        public void run() {
            if (index == chain.size()) {
                listener.onFinish();
                return;
            }
            ReportEvent event = chain.get(index);
            try {
                report(event);
            } catch (Exception e) {
                listener.onError(e);
                if (failEvent != null) {
                    ReportEvent fail = new ReportEvent(index + 1, failEvent, ReportEvent.TYPE_FAIL);
                    fail.eventData = event.eventName;
                    try {
                        report(fail);
                    } catch (Exception failError) {
                        listener.onError(failError);
                    }
                }
                handler.postDelayed(new Step(listener, chain, chain.size(), failEvent), STEP_INTERVAL_MS);
                return;
            }
            handler.postDelayed(new Step(listener, chain, index + 1, failEvent), STEP_INTERVAL_MS);
        }

        private void report(ReportEvent event) {
            event.eventTime = String.valueOf(System.currentTimeMillis());
            listener.onReport(event);
        }
    }
}
