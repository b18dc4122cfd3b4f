/*
 * Builds a list of Tag objects from the default-avatar array response and passes it to loadTags.
 * Each element's type becomes the label and its url becomes the value. JSON errors are logged
 * against ServerConfig.avatarListUrl and reported through loadPage.
 */
package com.ck.module.account.presenter;

import com.ck.framework.channel.ServerConfig;
import com.ck.framework.http.BaseHttpCallback;
import com.ck.framework.http.HttpResponse;
import com.ck.module.account.model.Tag;
import com.ck.module.track.TrackManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

class AvatarListCallback extends BaseHttpCallback {

    final AvatarEditor outer;

    AvatarListCallback(AvatarEditor editor) {
        outer = editor;
    }

    @Override
    public void onDataReceived(HttpResponse response) {
        // Only status 200 is handled. Any other status that reaches this method is ignored, so the
        // listener is told nothing.
        if (response.statusCode == 200) {
            try {
                JSONArray array = new JSONArray(response.body);
                ArrayList<Tag> modules = new ArrayList<>();
                // Every element must have both keys. One missing key aborts the whole loop and
                // goes to the error path, so a partial list is never delivered. An empty array
                // yields an empty list.
                for (int i = 0; i < array.length(); i++) {
                    Tag module = new Tag();
                    module.label = array.getJSONObject(i).getString("type");
                    module.value = array.getJSONObject(i).getString("url");
                    modules.add(module);
                }
                outer.listener.loadTags(modules);
            } catch (JSONException e) {
                e.printStackTrace();
                TrackManager.responseFormatError(outer.activity, ServerConfig.avatarListUrl);
                outer.listener.loadPage("头像数据解析异常！");
            }
        }
    }

    @Override
    public void handleFailure(int statusCode, String error) {
        outer.listener.loadPage(error);
    }
}
