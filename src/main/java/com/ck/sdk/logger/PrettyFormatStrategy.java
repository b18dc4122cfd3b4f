/*
 * Lays each message out as a framed block: an optional line naming the thread, then up to
 * methodCount call-stack frames of the caller (the logger's own frames are skipped), then the
 * message lines. A message tag is appended to the builder's tag as "tag-messageTag". The lines are
 * written through LogcatLogStrategy.
 */
package com.ck.sdk.logger;

/**
 * 美化格式的Log策略
 */
public class PrettyFormatStrategy implements FormatStrategy {

    private static final String TOP_BORDER = "┌────────────────────────────────────────────────────────";
    private static final String MIDDLE_BORDER = "├┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄";
    private static final String BOTTOM_BORDER = "└────────────────────────────────────────────────────────";
    private static final String HORIZONTAL_LINE = "│ ";

    private final int methodCount;
    private final boolean showThreadInfo;
    private final LogStrategy logStrategy;
    private final String tag;

    private PrettyFormatStrategy(Builder builder) {
        methodCount = builder.methodCount;
        showThreadInfo = builder.showThreadInfo;
        logStrategy = builder.logStrategy;
        tag = builder.tag;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override public void log(int priority, String onceOnlyTag, String message) {
        // A tag that is null, empty or equal to the builder's tag adds nothing; with the default
        // tag, 'Net' gives 'PRETTY_LOGGER-Net'.
        String tag = onceOnlyTag == null || onceOnlyTag.length() == 0 || this.tag.equals(onceOnlyTag)
                ? this.tag : this.tag + "-" + onceOnlyTag;
        logStrategy.log(priority, tag, TOP_BORDER);
        if (showThreadInfo) {
            logStrategy.log(priority, tag, HORIZONTAL_LINE + "Thread: " + Thread.currentThread().getName());
        }
        logFrames(priority, tag);
        // The middle border separates a header from the message, so it is drawn only when a thread
        // line or frame lines may have been written.
        if (showThreadInfo || methodCount > 0) {
            logStrategy.log(priority, tag, MIDDLE_BORDER);
        }
        // Split on the platform line separator, so a multi-line message, such as indented JSON or
        // XML, gets one framed line per line; split drops trailing empty lines.
        for (String line : message.split(System.getProperty("line.separator"))) {
            logStrategy.log(priority, tag, HORIZONTAL_LINE + line);
        }
        logStrategy.log(priority, tag, BOTTOM_BORDER);
    }

    private void logFrames(int priority, String tag) {
        // The array starts with getStackTrace itself and the logger's own frames, and the caller
        // comes after them.
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        // the first frame outside this package after the logger's own frames is the caller
        int start = 0;
        for (int i = 0; i < trace.length; i++) {
            // The last match wins, so start ends one past the outermost logger frame; the prefix
            // test also matches subpackages, and with no match start stays 0.
            if (trace[i].getClassName().startsWith(PrettyFormatStrategy.class.getPackage().getName() + ".")) {
                start = i + 1;
            }
        }
        String indent = "";
        // Walks from the farthest frame in the window back to the direct caller, so the caller
        // prints last with the deepest indent: methodCount 2 and start 5 print trace[6] then
        // trace[5]. Math.min stops at the end of the trace, and a methodCount of 0 or less prints
        // nothing.
        for (int i = Math.min(trace.length, start + methodCount) - 1; i >= start; i--) {
            StackTraceElement frame = trace[i];
            String className = frame.getClassName();
            // Only the simple class name is shown, taken after the last dot, so a nested class
            // keeps its '$' part.
            logStrategy.log(priority, tag, HORIZONTAL_LINE + indent + className.substring(className.lastIndexOf('.') + 1)
                    + "." + frame.getMethodName() + "  (" + frame.getFileName() + ":" + frame.getLineNumber() + ")");
            indent += "   ";
        }
    }

    public static class Builder {
        int methodCount = 2;
        boolean showThreadInfo = true;
        LogStrategy logStrategy = new LogcatLogStrategy();
        String tag = "PRETTY_LOGGER";

        /**
         * Private, so builders come only from newBuilder.
         */
        private Builder() {
        }

        public Builder methodCount(int val) {
            methodCount = val;
            return this;
        }

        public Builder showThreadInfo(boolean val) {
            showThreadInfo = val;
            return this;
        }

        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        public PrettyFormatStrategy build() {
            return new PrettyFormatStrategy(this);
        }
    }
}
