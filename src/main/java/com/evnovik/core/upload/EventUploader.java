/*
 * Posts a trace to the upload URL given at init (ServerConfig.upLoadUrl) as form fields: the
 * EventTraceInfos fields under the Constants key names, the data version, and a sign made with the
 * app key that init stored. The reply goes to the callback. Device, error and role traces are all
 * sent the same way.
 */
package com.evnovik.core.upload;

import android.content.Context;

import com.ck.framework.http.HttpClient;
import com.ck.framework.http.ParamSigner;
import com.evnovik.core.EvnoVikHttpCallback;
import com.evnovik.core.bean.EventTraceInfos;
import com.evnovik.core.prefs.Constants;
import com.evnovik.core.prefs.PrefsHelper;
import com.evnovik.core.prefs.ServerConfig;

import java.util.HashMap;

public class EventUploader {

    public static void uploadDeviceTrace(Context context, EventTraceInfos infos, EvnoVikHttpCallback callback) {
        upload(context, infos, callback);
    }

    public static void uploadErrorTrace(Context context, EventTraceInfos infos, EvnoVikHttpCallback callback) {
        upload(context, infos, callback);
    }

    public static void uploadRoleTrace(Context context, EventTraceInfos infos, EvnoVikHttpCallback callback) {
        upload(context, infos, callback);
    }

    /** The trace's fields under the Constants key names, as sent and as EventStore keeps them. */
    static HashMap<String, String> fields(EventTraceInfos infos) {
        HashMap<String, String> fields = new HashMap<>();
        fields.put(Constants.KEY_APP_ID_ALT, infos.getAppid());
        fields.put(Constants.KEY_CCH_ID_ALT, infos.getCchid());
        fields.put(Constants.KEY_TRACK_EVENT, infos.getTrackEvent());
        fields.put(Constants.KEY_COMMON_INFO, infos.getCommonInfoStr());
        fields.put(Constants.KEY_DEVICE_NODE_INFO, infos.getDeviceNodeInfoStr());
        fields.put(Constants.KEY_EVENT_ERROR_INFO, infos.getEventErrorInfoStr());
        fields.put(Constants.KEY_ROLE_INFO, infos.getRoleInfoStr());
        fields.put(Constants.KEY_NONCE, infos.getNonce());
        fields.put(Constants.KEY_TIME, infos.getTime());
        return fields;
    }

    static void upload(Context context, EventTraceInfos infos, EvnoVikHttpCallback callback) {
        HashMap<String, String> params = fields(infos);
        params.put(Constants.KEY_VERSION, Constants.RDATA_VERSION);
        ParamSigner.appendSign(params, PrefsHelper.getAppKey(context));
        HttpClient.post2(ServerConfig.upLoadUrl, params, callback);
    }
}
