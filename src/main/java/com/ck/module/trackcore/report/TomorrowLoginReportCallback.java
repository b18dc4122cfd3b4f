/*
 * Handles the server reply for an uploaded next-day login record by parsing the body as JSON and
 * branching on its integer "code". Codes 200 and 202 remove the record from trackStore. Code 11000
 * resubmits the record through TrackUploader with a TomorrowLoginDeviceReportCallback, which
 * removes it only on 200. A failed request, whose onFail is empty, or an exception leaves it
 * stored.
 */
package com.ck.module.trackcore.report;

import com.ck.module.trackcore.ChuKaiTrackHttpCallback;
import com.ck.module.trackcore.bean.TrackInfos;
import com.ck.module.trackcore.util.TrackLog;

import org.json.JSONObject;

/**
 * 次日访问
 */

class TomorrowLoginReportCallback implements ChuKaiTrackHttpCallback {
    final ReportListener trackStore;
    final TrackInfos trackInfos;

    TomorrowLoginReportCallback(ReportListener trackStore, TrackInfos trackInfos) {
        this.trackStore = trackStore;
        this.trackInfos = trackInfos;
    }

    @Override
    public void onSuccess(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);

            // Each branch checks has before getInt, so a reply without "code", or with any other
            // value, falls through all three and keeps the record.
            if (jsonObject.has("code") && jsonObject.getInt("code") == 200) {
                //提交成功后删除track记录
                trackStore.remove(trackInfos);
                TrackLog.log("Tomorrow login collect: report success!");
            } else if (jsonObject.has("code") && jsonObject.getInt("code") == 11000) {
                //先上报设备数据，成功后删除track记录
                TrackUploader.upload(trackStore.context, trackInfos, new TomorrowLoginDeviceReportCallback(this));
            } else if (jsonObject.has("code") && jsonObject.getInt("code") == 202) {
                //返回202时删除track记录
                trackStore.remove(trackInfos);
                TrackLog.log("Tomorrow login report onFail-->code:202删除数据");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFail(int errCode, String errMsg) {

    }
}
