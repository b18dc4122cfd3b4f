/*
 * Keeps the events whose upload finally failed, so that they are sent again later. Only the kinds
 * that have a resend callback here are kept: run logs, run errors and next-day logins; any other
 * failed event is dropped. The records live in PrefStore's preferences file as a JSON array of the
 * envelopes' form fields. prepare sends every kept record once per listener (TrackManager makes a
 * new listener at each activation); its callback removes the record when the server takes it.
 */
package com.ck.module.trackcore.report;

import android.content.Context;
import android.content.SharedPreferences;

import com.ck.module.trackcore.bean.TrackInfos;
import com.ck.module.trackcore.config.TrackConstants;
import com.ck.module.trackcore.util.TrackLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class ReportListener {
    /**
     * Names the single preferences entry that holds the JSON array text; load falls back to "[]"
     * when the entry is absent.
     */
    private static final String CACHE_KEY = "track_cache";
    final Context context;
    /**
     * Lets one listener resend the stored records at most once, however often prepare is called.
     */
    private boolean prepared = false;

    public ReportListener(Context context) {
        this.context = context;
    }

    public void prepare() {
        if (prepared) {
            return;
        }
        prepared = true;
        // Records are read once and are not cleared before sending. Removing them is left to the
        // resend callbacks.
        for (TrackInfos infos : load()) {
            // Event names other than these three match no case, so such records are neither sent
            // nor removed here.
            switch (infos.getTrackEvent()) {
                case TrackConstants.eventSdkRun:
                    TrackUploader.upload(context, infos, new RunLogReportCallback(this, infos));
                    break;
                case TrackConstants.eventSdkRunErr:
                    TrackUploader.upload(context, infos, new RunErrReportCallback(this, infos));
                    break;
                case TrackConstants.eventTomorrowLogin:
                    TrackUploader.upload(context, infos, new TomorrowLoginReportCallback(this, infos));
                    break;
            }
        }
    }

    /**
     * Synchronized together with remove so the load, change and save steps do not interleave.
     * Without it, two failures at once could each read the same list, and the later save would
     * overwrite the other's addition.
     */
    public synchronized void onReportFailed(TrackInfos infos) {
        String event = infos.getTrackEvent();
        // These are the same three kinds as the switch in prepare. A new kind needs a case in both
        // places, or it is either dropped here or stored but never resent.
        if (!TrackConstants.eventSdkRun.equals(event) && !TrackConstants.eventSdkRunErr.equals(event)
                && !TrackConstants.eventTomorrowLogin.equals(event)) {
            TrackLog.debug(event + " report failed, dropped");
            return;
        }
        // Appends without looking for an equal record, so an envelope that fails twice is stored
        // twice; remove deletes one copy per call.
        List<TrackInfos> records = load();
        records.add(infos);
        save(records);
    }

    public synchronized void remove(TrackInfos infos) {
        List<TrackInfos> records = load();
        for (int i = 0; i < records.size(); i++) {
            // Matches records by their full field maps, because load builds new TrackInfos objects
            // and identity would never match. Only the first equal record is removed.
            if (TrackUploader.toParams(records.get(i)).equals(TrackUploader.toParams(infos))) {
                records.remove(i);
                break;
            }
        }
        // Saves even when nothing matched, which rewrites the unchanged list.
        save(records);
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(TrackConstants.prefName, Context.MODE_PRIVATE);
    }

    private List<TrackInfos> load() {
        List<TrackInfos> records = new ArrayList<>();
        try {
            // A missing entry reads as "[]" and gives an empty list. On malformed JSON the catch
            // returns whatever records were parsed before the error, and a later save keeps only
            // those.
            JSONArray array = new JSONArray(prefs().getString(CACHE_KEY, "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject json = array.getJSONObject(i);
                TrackInfos infos = new TrackInfos();
                // optString gives "" for a missing key, so an absent slot comes back with the same
                // "" as a fresh TrackInfos.
                infos.setTime(json.optString("time"));
                infos.setTrackEvent(json.optString("trackEvent"));
                infos.setBasicInfoStr(json.optString("basicInfoStr"));
                infos.setDeviceActiveInfoStr(json.optString("deviceActiveInfoStr"));
                infos.setRoleInfoStr(json.optString("roleInfoStr"));
                infos.setSdkDotInfoStr(json.optString("sdkDotInfoStr"));
                infos.setSdkRunLogInfoStr(json.optString("sdkRunLogInfoStr"));
                infos.setSdkRunErrInfoStr(json.optString("sdkRunErrInfoStr"));
                infos.setGyroInfoStr(json.optString("gyroInfoStr"));
                infos.setSdkRoleTaskStr(json.optString("sdkRoleTaskStr"));
                infos.setSdkTomorrowLoginLogStr(json.optString("sdkTomorrowLoginLogStr"));
                infos.setSdkClientNetworkSonarStr(json.optString("sdkClientNetworkSonarStr"));
                records.add(infos);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return records;
    }

    private void save(List<TrackInfos> records) {
        JSONArray array = new JSONArray();
        for (TrackInfos infos : records) {
            // Stores the same map that toParams builds for posting, so these keys match the ones
            // load reads back.
            array.put(new JSONObject(TrackUploader.toParams(infos)));
        }
        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // a load right afterwards sees the new list.
        prefs().edit().putString(CACHE_KEY, array.toString()).apply();
    }
}
