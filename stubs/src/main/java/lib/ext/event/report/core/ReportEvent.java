/*
 * Stands in for the event-chain library's ReportEvent: one step of an EventReporter chain as the
 * listener receives it. eventType tells a chain event from the running and failure markers.
 */
package lib.ext.event.report.core;

public class ReportEvent {

    static final String TYPE_EVENT = "event";
    static final String TYPE_RUNNING = "running";
    static final String TYPE_FAIL = "fail";

    /** Position of the step in its chain, counted from 1. */
    public String eventId;
    public String eventName;
    public String eventType;
    /** Milliseconds since the epoch at which the step was reported. */
    public String eventTime;
    /** For the failure marker, the name of the event that failed; empty otherwise. */
    public String eventData = "";

    ReportEvent(int id, String name, String type) {
        this.eventId = String.valueOf(id);
        this.eventName = name;
        this.eventType = type;
    }
}
