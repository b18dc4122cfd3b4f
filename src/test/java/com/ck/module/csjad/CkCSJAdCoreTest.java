/*
 * Runs CkCSJAdCore's init and reward video flow in a Robolectric activity and checks what reaches
 * the game's callbacks. Init is called with an app id and a true flag and must report success
 * once. Showing a reward video with a code id, user id and reward then reports no load result,
 * only life events in the order complete, reward granted, close, where the reward event carries
 * type 0 and the name and amount from the request info.
 */
package com.ck.module.csjad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.ck.module.csjad.api.CSJAdResult;
import com.ck.module.csjad.api.CSJLifeAdResult;
import com.ck.module.csjad.api.CkAdResultCallback;
import com.ck.module.csjad.api.CkInitCallback;
import com.ck.module.csjad.api.CkRewardVideoStatusCode;
import com.ck.module.csjad.api.entity.CkVideoRewadAdInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CkCSJAdCoreTest {

    @Test
    public void rewardVideoGrantsTheRewardToTheCallback() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> init = new ArrayList<>();
        CkCSJAdCore.getInstance().initAdSdk(activity, "5001", true, new CkInitCallback() {
            @Override
            public void success() {
                init.add("success");
            }

            @Override
            public void fail(int code, String msg) {
                init.add("fail " + code);
            }
        });
        // Both calls deliver through the main looper, so it is idled before the lists are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[success]", init.toString());

        final List<CSJAdResult> loads = new ArrayList<>();
        final List<CSJLifeAdResult> life = new ArrayList<>();
        CkVideoRewadAdInfo info = new CkVideoRewadAdInfo.Builder().setCodeId("945000001").setUserId("10086")
                .setRewardName("gold").setRewardAmount(50).build();
        CkCSJAdCore.getInstance().showCSJRewardVideoAd(activity, info, new CkAdResultCallback() {
            @Override
            public void onLoadAdResult(CSJAdResult result) {
                loads.add(result);
            }

            @Override
            public void onAdLifeResult(CSJLifeAdResult result) {
                life.add(result);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();

        // No load result reaches the game in this flow; only life results do.
        assertTrue(loads.isEmpty());
        List<Integer> codes = new ArrayList<>();
        CSJLifeAdResult reward = null;
        for (CSJLifeAdResult result : life) {
            codes.add(result.code);
            // Among the life results, the one with the default-success code is the one that
            // carries the reward fields.
            if (result.code == CkRewardVideoStatusCode.REWARD_AD_LIFE_TYPE_DEFAULT_SUCCESS) {
                reward = result;
            }
        }
        // The codes are compared as a whole list, so both which events arrive and their order are
        // fixed; a repeated or missing event fails the check.
        assertEquals("[" + CkRewardVideoStatusCode.REWARD_AD_LIFE_COMPLETE + ", "
                + CkRewardVideoStatusCode.REWARD_AD_LIFE_TYPE_DEFAULT_SUCCESS + ", "
                + CkRewardVideoStatusCode.REWARD_AD_LIFE_CLOSE + "]", codes.toString());
        // The reward's name and amount match those given to the builder, which shows that the
        // request info travels through to the callback.
        assertEquals(0, reward.rewardType);
        assertEquals("gold", reward.rewardName);
        assertEquals(50, reward.rewardAmount);
    }
}
