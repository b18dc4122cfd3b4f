/*
 * Sends a TrackInfos envelope to ApiUrls.reportUrl as form fields, one per slot, with the data
 * version in the X-RData-Ver header. There is one entry point per event kind and per second try
 * (the fallback after a failed first send); all of them post the envelope the same way.
 */
package com.ck.module.trackcore.report;

import android.content.Context;

import com.ck.module.trackcore.ChuKaiTrackHttpCallback;
import com.ck.module.trackcore.bean.TrackInfos;
import com.ck.module.trackcore.config.ApiUrls;
import com.ck.module.trackcore.config.TrackConstants;

import java.util.HashMap;

/**
 * Holds only static helpers and no state, so calls from any thread share nothing here.
 */
public class TrackUploader {

    /**
     * Builds a fresh header map on each call and hands the URL, fields and headers to
     * HttpRequester. The request runs asynchronously, so upload returns before any reply; the
     * callback later runs on the main thread, with -1 as the fail code when no reply came.
     */
    public static void upload(Context context, TrackInfos infos, ChuKaiTrackHttpCallback callback) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put(TrackConstants.versionHeader, TrackConstants.dataVersion);
        HttpRequester.request(ApiUrls.reportUrl, toParams(infos), headers, callback);
    }

    /**
     * The envelope as the form fields it is posted with; ReportListener stores it in the same form.
     */
    static HashMap<String, String> toParams(TrackInfos infos) {
        // Returns a new map on each call, so a caller may change it without touching the envelope.
        // ReportListener.remove compares two such maps with equals, which holds only when all
        // twelve entries are equal.
        HashMap<String, String> params = new HashMap<>();
        // Every slot is put, empty ones included, so the server receives all twelve keys for any
        // event. These keys are also the JSON keys that ReportListener.load reads, so changing one
        // here means changing it there.
        params.put("time", infos.getTime());
        params.put("trackEvent", infos.getTrackEvent());
        params.put("basicInfoStr", infos.getBasicInfoStr());
        params.put("deviceActiveInfoStr", infos.getDeviceActiveInfoStr());
        params.put("roleInfoStr", infos.getRoleInfoStr());
        params.put("sdkDotInfoStr", infos.getSdkDotInfoStr());
        params.put("sdkRunLogInfoStr", infos.getSdkRunLogInfoStr());
        params.put("sdkRunErrInfoStr", infos.getSdkRunErrInfoStr());
        params.put("gyroInfoStr", infos.getGyroInfoStr());
        params.put("sdkRoleTaskStr", infos.getSdkRoleTaskStr());
        params.put("sdkTomorrowLoginLogStr", infos.getSdkTomorrowLoginLogStr());
        params.put("sdkClientNetworkSonarStr", infos.getSdkClientNetworkSonarStr());
        return params;
    }

    /**
     * Each entry point below forwards its arguments unchanged to upload. The event kind therefore
     * comes from the envelope's trackEvent, not from which method was called.
     */
    public static void uploadActive(Context context, TrackInfos infos, ChuKaiTrackHttpCallback callback) {
        upload(context, infos, callback);
    }

    public static void uploadDeviceActive(Context context, TrackInfos infos, ChuKaiTrackHttpCallback callback) {
        upload(context, infos, callback);
    }

    public static void uploadCachedDeviceInfo(Context context, TrackInfos infos, ChuKaiTrackHttpCallback callback) {
        upload(context, infos, callback);
    }

    public static void uploadRole(Context context, TrackInfos infos, ChuKaiTrackHttpCallback callback) {
        upload(context, infos, callback);
    }

    public static void uploadRoleTask(Context context, TrackInfos infos, ChuKaiTrackHttpCallback callback) {
        upload(context, infos, callback);
    }

    public static void uploadSdkDot(Context context, TrackInfos infos, ChuKaiTrackHttpCallback callback) {
        upload(context, infos, callback);
    }

    /**
     * The fallback methods take the same path as a first send: the same URL, the same header and
     * the same fields.
     */
    public static void reportNodeFallback(Context context, TrackInfos infos, ChuKaiTrackHttpCallback callback) {
        upload(context, infos, callback);
    }

    public static void uploadSdkRunLog(Context context, TrackInfos infos, ChuKaiTrackHttpCallback callback) {
        upload(context, infos, callback);
    }

    public static void reportRunLogFallback(Context context, TrackInfos infos, ChuKaiTrackHttpCallback callback) {
        upload(context, infos, callback);
    }

    public static void uploadSdkRunErr(Context context, TrackInfos infos, ChuKaiTrackHttpCallback callback) {
        upload(context, infos, callback);
    }

    public static void reportRunErrFallback(Context context, TrackInfos infos, ChuKaiTrackHttpCallback callback) {
        upload(context, infos, callback);
    }

    public static void uploadGyro(Context context, TrackInfos infos, ChuKaiTrackHttpCallback callback) {
        upload(context, infos, callback);
    }

    public static void uploadTomorrowLogin(Context context, TrackInfos infos, ChuKaiTrackHttpCallback callback) {
        upload(context, infos, callback);
    }

    /**
     * uploadTomorrowLogin and uploadTomorrowLoginLog both reduce to upload; which slot the
     * envelope fills is set by whoever built it.
     */
    public static void uploadTomorrowLoginLog(Context context, TrackInfos infos, ChuKaiTrackHttpCallback callback) {
        upload(context, infos, callback);
    }

    public static void uploadNetworkSonar(Context context, TrackInfos infos, ChuKaiTrackHttpCallback callback) {
        upload(context, infos, callback);
    }
}
