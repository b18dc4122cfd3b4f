/*
 * Keeps the traces whose upload finally failed, in a preferences file, until the next flush.
 * flush empties the store and uploads each kept trace again; one that fails again (a failed
 * request, or a reply without code 200) is saved back for the flush after that.
 */
package com.evnovik.core.upload;

import android.content.Context;
import android.content.SharedPreferences;

import com.evnovik.core.EvnoVikHttpCallback;
import com.evnovik.core.bean.EventTraceInfos;
import com.evnovik.core.prefs.Constants;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public class EventStore {

    private static final String STORE_NAME = "sjoy_event_store";
    private static final String KEY_TRACES = "traces";

    private final Context context;

    public EventStore(Context context) {
        this.context = context;
    }

    /**
     * Stores the trace with the same keys EventUploader sends and flush reads back, appended to
     * the stored array; a JSONException is printed and that trace is not kept. Synchronized with
     * flush, so a save made by an upload callback waits until flush has returned.
     */
    public synchronized void save(EventTraceInfos infos) {
        try {
            JSONObject trace = new JSONObject();
            for (Map.Entry<String, String> field : EventUploader.fields(infos).entrySet()) {
                trace.put(field.getKey(), field.getValue());
            }
            write(read().put(trace));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public synchronized void flush() {
        // Emptied before any upload starts, so the traces that fail again are saved into the new
        // array, not this local copy, and are not sent twice in one flush.
        JSONArray traces = read();
        write(new JSONArray());
        for (int i = 0; i < traces.length(); i++) {
            JSONObject trace = traces.optJSONObject(i);
            final EventTraceInfos infos = new EventTraceInfos();
            infos.setAppid(trace.optString(Constants.KEY_APP_ID_ALT));
            infos.setCchid(trace.optString(Constants.KEY_CCH_ID_ALT));
            infos.setTrackEvent(trace.optString(Constants.KEY_TRACK_EVENT));
            infos.setCommonInfoStr(trace.optString(Constants.KEY_COMMON_INFO));
            infos.setNonce(trace.optString(Constants.KEY_NONCE));
            infos.setEventErrorInfoStr(trace.optString(Constants.KEY_EVENT_ERROR_INFO));
            infos.setDeviceNodeInfoStr(trace.optString(Constants.KEY_DEVICE_NODE_INFO));
            infos.setRoleInfoStr(trace.optString(Constants.KEY_ROLE_INFO));
            infos.setTime(trace.optString(Constants.KEY_TIME));
            // infos is final so that each trace's own callback can save it back.
            EventUploader.upload(context, infos, new EvnoVikHttpCallback() {
                @Override
                public void onSuccess(String result) {
                    try {
                        // optInt gives 0 when code is missing, so a reply like {"code":500} or {}
                        // keeps the trace.
                        if (new JSONObject(result).optInt("code") != 200) {
                            save(infos);
                        }
                    } catch (JSONException e) {
                        // A reply that is not JSON keeps the trace as well.
                        save(infos);
                    }
                }

                @Override
                public void onFail(int code, String message) {
                    save(infos);
                }
            });
        }
    }

    private JSONArray read() {
        try {
            // A missing key reads as an empty array; stored text that will not parse also reads as
            // empty, so those traces are gone.
            return new JSONArray(prefs().getString(KEY_TRACES, "[]"));
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    private void write(JSONArray traces) {
        // apply updates the in-memory preferences at once and writes to disk later, so the next
        // read already sees the change.
        prefs().edit().putString(KEY_TRACES, traces.toString()).apply();
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE);
    }
}
