/*
 * Handles the reply from the local upload channel used after a next-day login report fails in
 * transport. It never retries. Only code 200 counts as success, while any other code or a missing
 * code reports the infos as failed, as does a body that is not JSON.
 */
package com.ck.module.trackcore;

import com.ck.module.trackcore.util.TrackLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 次日登录本地通道上报回调，对应 TrackUploader#uploadTomorrowLoginLog 方法
 */
class TomorrowLoginLogFallbackCallback implements ChuKaiTrackHttpCallback {
    final TomorrowLoginLogCallback request;

    TomorrowLoginLogFallbackCallback(final TomorrowLoginLogCallback request) {
        this.request = request;
    }

    @Override
    public void onFail(int code, String errMsg) {
        request.callback.onReportFailed(request.infos);
    }

    @Override
    public void onSuccess(String result) {
        try {
            JSONObject json = new JSONObject(result);
            if (json.has("code") && json.getInt("code") == 200) {
                TrackLog.debug("TomorrowLoginLog: report success!");
            } else {
                request.callback.onReportFailed(request.infos);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            request.callback.onReportFailed(request.infos);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
