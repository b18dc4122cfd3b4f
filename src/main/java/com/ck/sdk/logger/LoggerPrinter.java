/*
 * The Printer behind Logger. A tag set with t lasts for one message on the calling thread. Each
 * message is formatted with its arguments, a throwable's stack trace is appended, and the result
 * goes to every adapter whose isLoggable accepts the priority and tag.
 */
package com.ck.sdk.logger;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

class LoggerPrinter implements Printer {

    private static final int JSON_INDENT = 2;

    /**
     * ThreadLocal is what keeps a tag to the thread that set it; the private log removes it once
     * read.
     */
    private final ThreadLocal<String> localTag = new ThreadLocal<>();

    /**
     * Adapters are asked in the order they were added, and one added twice writes each message
     * twice.
     */
    private final List<LogAdapter> logAdapters = new ArrayList<>();

    @Override public Printer t(String tag) {
        // A null tag leaves any tag already set on this thread in place rather than clearing it.
        if (tag != null) {
            localTag.set(tag);
        }
        return this;
    }

    @Override public void addAdapter(LogAdapter adapter) {
        logAdapters.add(adapter);
    }

    @Override public void d(Object object) {
        // Passes no arguments, so the object's text never goes through String.format and a '%' in
        // it stays literal.
        log(Log.DEBUG, null, toText(object));
    }

    @Override public void d(String message, Object... args) {
        log(Log.DEBUG, null, message, args);
    }

    @Override public void e(String message, Object... args) {
        e(null, message, args);
    }

    @Override public void e(Throwable throwable, String message, Object... args) {
        log(Log.ERROR, throwable, message, args);
    }

    @Override public void i(String message, Object... args) {
        log(Log.INFO, null, message, args);
    }

    @Override public void v(String message, Object... args) {
        log(Log.VERBOSE, null, message, args);
    }

    @Override public void w(String message, Object... args) {
        log(Log.WARN, null, message, args);
    }

    @Override public void wtf(String message, Object... args) {
        log(Log.ASSERT, null, message, args);
    }

    /**
     * An object or array is shown indented; anything else is logged as an error.
     */
    @Override public void json(String json) {
        if (json == null || json.trim().length() == 0) {
            // Blank input is reported at debug level, not as an error.
            d("Empty/Null json content");
            return;
        }
        try {
            // Trimmed so leading whitespace does not hide the opening brace or bracket.
            json = json.trim();
            if (json.startsWith("{")) {
                // Two spaces per nesting level; a body that does not parse throws JSONException
                // and ends in the catch below.
                d(new JSONObject(json).toString(JSON_INDENT));
                return;
            }
            if (json.startsWith("[")) {
                d(new JSONArray(json).toString(JSON_INDENT));
                return;
            }
            // Reached for text that is neither an object nor an array, such as a bare number.
            e("Invalid Json");
        } catch (JSONException e) {
            e("Invalid Json");
        }
    }

    @Override public void xml(String xml) {
        if (xml == null || xml.trim().length() == 0) {
            d("Empty/Null xml content");
            return;
        }
        try {
            Source xmlInput = new StreamSource(new StringReader(xml));
            StreamResult xmlOutput = new StreamResult(new StringWriter());
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
            transformer.transform(xmlInput, xmlOutput);
            // The first '>' usually closes the XML declaration the transformer writes, so the root
            // element starts on its own line.
            d(xmlOutput.getWriter().toString().replaceFirst(">", ">\n"));
        } catch (Exception e) {
            // A parse error and a transformer setup error both end up as this one message.
            e("Invalid xml");
        }
    }

    @Override public void clearLogAdapters() {
        logAdapters.clear();
    }

    @Override public synchronized void log(int priority, String tag, String message, Throwable throwable) {
        if (throwable != null) {
            // With a null message only the stack trace is kept, otherwise it becomes 'message :
            // trace'; an empty message is not null, so it gives ' : trace'.
            message = (message == null ? "" : message + " : ") + Log.getStackTraceString(throwable);
        }
        if (message == null || message.length() == 0) {
            message = "Empty/NULL log message";
        }
        for (LogAdapter adapter : logAdapters) {
            if (adapter.isLoggable(priority, tag)) {
                adapter.log(priority, tag, message);
            }
        }
    }

    private synchronized void log(int priority, Throwable throwable, String message, Object... args) {
        // The tag is read and removed before formatting, so it is used up even if String.format
        // throws on mismatched arguments.
        String tag = localTag.get();
        localTag.remove();
        // Formatting runs only when arguments are passed: ('id %d', 7) gives 'id 7', while '100%'
        // with no arguments is logged unchanged.
        log(priority, tag, args == null || args.length == 0 ? message : String.format(message, args), throwable);
    }

    private static String toText(Object object) {
        // Object arrays are expanded deeply, so new Object[]{1, new Object[]{2}} gives '[1, [2]]';
        // primitive arrays are not Object[] and print their default toString, and null gives
        // 'null'.
        return object instanceof Object[] ? Arrays.deepToString((Object[]) object) : String.valueOf(object);
    }
}
