/*
 * Handles the server reply for an uploaded run-error record by parsing the body as JSON and
 * branching on its integer "code". Codes 200 and 202 delete the record from trackStore. Code 11000
 * sends the same record again through TrackUploader with a RunErrDeviceReportCallback, which
 * deletes it only on a 200 reply. Other codes, a failed request or a parse error keep the record.
 */
package com.ck.module.trackcore.report;

import com.ck.module.trackcore.ChuKaiTrackHttpCallback;
import com.ck.module.trackcore.bean.SdkRunErrOuterClass;
import com.ck.module.trackcore.bean.TrackInfos;
import com.ck.module.trackcore.util.TrackLog;
import com.ck.open.common.EncodeUtils;

import org.json.JSONObject;

class RunErrReportCallback implements ChuKaiTrackHttpCallback {
    final ReportListener trackStore;
    final TrackInfos trackInfos;


    RunErrReportCallback(ReportListener trackStore, TrackInfos trackInfos) {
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
                // The record was removed just above, so a failed base64 or protobuf decode here
                // only loses the log line; the catch prints the trace.
                SdkRunErrOuterClass.SdkRunErr runErr = SdkRunErrOuterClass.SdkRunErr.parseFrom(EncodeUtils.base64Decode(trackInfos.getSdkRunErrInfoStr()));
                TrackLog.log("Runrror:" + runErr.getAction() + " report success!");
            } else if (jsonObject.has("code") && jsonObject.getInt("code") == 11000) {
                //先上报设备数据，成功后删除track记录
                TrackUploader.upload(trackStore.context, trackInfos, new RunErrDeviceReportCallback(this));
            } else if (jsonObject.has("code") && jsonObject.getInt("code") == 202) {
                //返回202时删除track记录
                trackStore.remove(trackInfos);
                TrackLog.log("Runrror report onFail -->code:202删除数据");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFail(int errCode, String errMsg) {

    }

}
