/*
 * Receives third-party authorization results for AssociatedAccountPage through the Umeng
 * UMAuthListener callbacks. onStart shows the loading view, and every end state (cancel, complete,
 * error) hides it again. A completed QQ or WeChat authorization records the union id and
 * emoji-free name on the page's accountInfo. It then hands the user fields as JSON, together with
 * a platform code, to the page callback's bindThirdParty. Errors become toasts.
 */
package com.ck.module.account.bind;

import com.ck.framework.util.EmojiUtil;
import com.ck.framework.util.ToastUtils;
import com.ck.module.account.model.AccountInfo;
import com.ck.sdk.logger.Logger;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class ShareAuthListener implements UMAuthListener {

    final AssociatedAccountPage page;

    ShareAuthListener(AssociatedAccountPage associatedAccountPage) {
        page = associatedAccountPage;
    }

    @Override
    public void onCancel(SHARE_MEDIA paramSHARE_MEDIA, int paramInt) {
        Logger.i(paramSHARE_MEDIA.toString() + "授权取消");
        page.hideLoading();
    }

    @Override
    public void onComplete(SHARE_MEDIA paramSHARE_MEDIA, int paramInt,
                           Map<String, String> userInfo) {
        page.hideLoading();
        // A null result map only hides the loading view. Keys absent from the map give null, and
        // JSONObject.put with a null value leaves that key out, so the JSON carries only the
        // fields the platform returned.
        if (userInfo != null) {
            String openid = userInfo.get("openid");
            String unionid = userInfo.get("unionid");
            String uid = userInfo.get("uid");
            String name = userInfo.get("name");
            String gender = userInfo.get("gender");
            String iconurl = userInfo.get("iconurl");
            Logger.i(paramSHARE_MEDIA.toString() + "授权成功: openid:" + openid);
            Logger.i(paramSHARE_MEDIA.toString() + "授权成功: unionid:" + unionid);
            Logger.i(paramSHARE_MEDIA.toString() + "授权成功: uid:" + uid);
            Logger.i(paramSHARE_MEDIA.toString() + "授权成功: name:" + name);
            Logger.i(paramSHARE_MEDIA.toString() + "授权成功: gender:" + gender);
            Logger.i(paramSHARE_MEDIA.toString() + "授权成功: iconUrl:" + iconurl);
            JSONObject info = new JSONObject();
            try {
                info.put("openid", openid);
                info.put("unionid", unionid);
                info.put("uid", uid);
                info.put("name", EmojiUtil.removeEmoji(name));
                info.put("gender", gender);
                info.put("iconurl", iconurl);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // accountInfo is created on first use, and only the authorizing platform's fields are
            // overwritten, so an earlier QQ result survives a later WeChat one. The platform code
            // is stored on the page before bindThirdParty runs. Platforms other than QQ and WEIXIN
            // stop after logging.
            if (SHARE_MEDIA.QQ == paramSHARE_MEDIA) {
                if (page.accountInfo == null) {
                    page.accountInfo = new AccountInfo();
                }
                page.accountInfo.qqUnionId = unionid;
                page.accountInfo.qqName = EmojiUtil.removeEmoji(name);
                page.callback.bindThirdParty(unionid, info.toString(), page.platform = "7");
            } else if (SHARE_MEDIA.WEIXIN == paramSHARE_MEDIA) {
                if (page.accountInfo == null) {
                    page.accountInfo = new AccountInfo();
                }
                page.accountInfo.wechatUnionId = unionid;
                page.accountInfo.wechatName = EmojiUtil.removeEmoji(name);
                page.callback.bindThirdParty(unionid, info.toString(), page.platform = "4");
            }
        }
    }

    @Override
    public void onError(SHARE_MEDIA paramSHARE_MEDIA, int paramInt,
                        Throwable paramThrowable) {
        Logger.i("授权失败：" + paramThrowable.getMessage());
        page.hideLoading();
        // A failure whose message exactly equals the fixed not-installed text gets its own toast
        // asking the user to register and log in instead. Any other message is shown verbatim
        // after the failure prefix.
        if("错误码：2008 错误信息：没有安装应用".equals(paramThrowable.getMessage())) {
            ToastUtils.showShort(page.activity.getApplicationContext(),
                    "未安装该应用，请注册登录!");
        } else {
            ToastUtils.showShort(page.activity.getApplicationContext(),
                    "授权失败：" + paramThrowable.getMessage());
        }
    }

    @Override
    public void onStart(SHARE_MEDIA paramSHARE_MEDIA) {
        Logger.i(paramSHARE_MEDIA.toString() + "授权开始");
        page.showLoadingView();
    }

}
