/*
 * Handles the reply to the fallback node upload started by NodeReportCallback.onFail, using the
 * parent's infos and listener. There is no further retry or fallback here. A transport failure, a
 * missing "code" or any code but 200 is reported as failed, including 202 and 11000.
 */
package com.ck.module.trackcore;

import com.ck.module.trackcore.bean.SdkDotOuterClass;
import com.ck.module.trackcore.util.TrackLog;
import com.ck.open.common.EncodeUtils;

import org.json.JSONObject;

class NodeFallbackCallback implements ChuKaiTrackHttpCallback {
    final NodeReportCallback parent;

    NodeFallbackCallback(NodeReportCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onFail(int i, String string) {
        this.parent.listener.onReportFailed(this.parent.infos);
    }

    @Override
    public void onSuccess(String string) {
        // If the body is not JSON, or the success payload fails to decode for the log, only the
        // trace is printed and the listener is not called.
        try {
            JSONObject map = new JSONObject(string);
            if (map.has("code") && map.getInt("code") == 200) {
                SdkDotOuterClass.SdkDot sdkDot = SdkDotOuterClass.SdkDot.parseFrom(
                        EncodeUtils.base64Decode(this.parent.infos.getSdkDotInfoStr()));
                TrackLog.log("node:" + sdkDot.getNode() + " report success");
                return;
            } else {
                this.parent.listener.onReportFailed(this.parent.infos);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
