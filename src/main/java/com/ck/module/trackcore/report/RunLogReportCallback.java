/*
 * Handles the server reply for an uploaded run-log record by parsing the body as JSON and
 * branching on its integer "code". Codes 200 and 202 remove the record from trackStore. Code 11000
 * resubmits the same record through TrackUploader with a RunLogDeviceReportCallback, which removes
 * it only if that reply is 200. Any other code, a failed request or a parse error leaves the
 * record stored.
 */
package com.ck.module.trackcore.report;

import com.ck.module.trackcore.ChuKaiTrackHttpCallback;
import com.ck.module.trackcore.bean.SdkRunLogOuterClass;
import com.ck.module.trackcore.bean.TrackInfos;
import com.ck.module.trackcore.util.TrackLog;
import com.ck.open.common.EncodeUtils;

import org.json.JSONObject;

class RunLogReportCallback implements ChuKaiTrackHttpCallback {
    final ReportListener trackStore;
    final TrackInfos trackInfos;

    RunLogReportCallback(ReportListener trackStore, TrackInfos trackInfos) {
        this.trackStore = trackStore;
        this.trackInfos = trackInfos;
    }

    @Override
    public void onSuccess(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);

            if (jsonObject.has("code") && jsonObject.getInt("code") == 200) {
                //提交成功后删除track记录
                trackStore.remove(trackInfos);
                // Removal has already happened by this point, so if the base64 or protobuf
                // decoding fails the record is still gone and the catch only prints the trace.
                SdkRunLogOuterClass.SdkRunLog _log = SdkRunLogOuterClass.SdkRunLog.
                        parseFrom(EncodeUtils.base64Decode(trackInfos.getSdkRunLogInfoStr()));
                TrackLog.log("Running log:" + _log.getAction() + " report success!");

            } else if (jsonObject.has("code") && jsonObject.getInt("code") == 11000) {
                //先上报设备数据，成功后删除track记录
                TrackUploader.upload(trackStore.context, trackInfos, new RunLogDeviceReportCallback(this));
            } else if (jsonObject.has("code") && jsonObject.getInt("code") == 202) {
                //返回202时删除track记录
                trackStore.remove(trackInfos);
                TrackLog.log("Running log report onFail-->code:202删除数据");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFail(int errCode, String errMsg) {

    }
}
