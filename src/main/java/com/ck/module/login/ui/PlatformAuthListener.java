/*
 * Handles the UMShareAPI authorization callbacks for a PlatformLoginView. onStart shows loading
 * and the ending callbacks hide progress. A completed QQ or WeChat authorization is packed into
 * JSON and passed to the view's loginCallback.
 */
package com.ck.module.login.ui;

import com.ck.framework.util.EmojiUtil;
import com.ck.framework.util.ToastUtils;
import com.ck.sdk.logger.Logger;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class PlatformAuthListener implements UMAuthListener {
    final PlatformLoginView owner;

    PlatformAuthListener(PlatformLoginView owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {
        Logger.i(share_media.toString() + "授权取消");
        ToastUtils.showShort(owner.activity.getApplicationContext(), "已取消授权");
        owner.hideProgress();
    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
        owner.hideProgress();
        // A null map ends the callback once progress is hidden, so nothing reaches loginCallback.
        if (map != null) {
            String openid = map.get("openid");
            String unionid = map.get("unionid");
            String uid = map.get("uid");
            String name = map.get("name");
            String gender = map.get("gender");
            String iconurl = map.get("iconurl");
            Logger.i(share_media.toString() + "授权成功: openid:" + openid);
            Logger.i(share_media.toString() + "授权成功: unionid:" + unionid);
            Logger.i(share_media.toString() + "授权成功: uid:" + uid);
            Logger.i(share_media.toString() + "授权成功: name:" + name);
            Logger.i(share_media.toString() + "授权成功: gender:" + gender);
            Logger.i(share_media.toString() + "授权成功: iconUrl:" + iconurl);

            // Builds the profile JSON that onLoginResult receives. The name passes through
            // EmojiUtil.removeEmoji first, and a JSONException keeps only the fields already put.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("openid", openid);
                jsonObject.put("unionid", unionid);
                jsonObject.put("uid", uid);
                jsonObject.put("name", EmojiUtil.removeEmoji(name));
                jsonObject.put("gender", gender);
                jsonObject.put("iconurl", iconurl);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The platform sets both the static platformType and the type argument: QQ gives "7"
            // and WeChat gives "4", with unionid as the id. Other platforms trigger no login call.
            if (SHARE_MEDIA.QQ == share_media) {

                owner.platformType = "7";
                owner.loginCallback.onLoginResult(unionid, jsonObject.toString(), "7");
            } else if (SHARE_MEDIA.WEIXIN == share_media) {

                owner.platformType = "4";
                owner.loginCallback.onLoginResult(unionid, jsonObject.toString(), "4");
            }
        }
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        Logger.i("授权失败：" + throwable.getMessage());
        owner.hideProgress();
        // The toast is chosen by an exact match on the whole exception message; any other text, or
        // a null message, gets the generic failure toast.
        if ("错误码：2008 错误信息：没有安装应用".equals(throwable.getMessage())) {
            ToastUtils.showShort(owner.activity.getApplicationContext(), "未安装该应用，请注册登录!");
        } else {
            ToastUtils.showShort(owner.activity.getApplicationContext(), "第三方登录授权失败");
        }
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        Logger.i(share_media.toString() + "授权开始");
        owner.showLoading();
    }
}
