/*
 * The example game: what a game does with the SDK and no more. It inits in onCreate, forwards its
 * lifecycle, and offers the game's calls; every result that reaches it is printed.
 */
package com.ck.example;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.ck.msdk.CkResultCallback;
import com.ck.msdk.CkSDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The activity is both the context passed to every SDK call and the owner of the one callback, and
 * its action methods only forward to the CkSDK singleton; apart from the results list it keeps no
 * state of its own.
 */
public class GameActivity extends Activity {

    /** Every callback the game got, in order, as "name: detail". */
    public final List<String> results = new ArrayList<>();

    /**
     * The line is stored before it is printed, so results grows by exactly one entry for each
     * callback, in the order the callbacks ran.
     */
    private void print(String line) {
        results.add(line);
        System.out.println("[game] " + line);
    }

    /** The game's one result callback. */
    public final CkResultCallback callback = new CkResultCallback() {
        @Override
        public void onInitSuccess() {
            print("onInitSuccess");
        }

        @Override
        public void onInitFail(String msg) {
            // String concatenation turns a null message into "onInitFail: null" rather than
            // throwing, so a failure without a message is still recorded.
            print("onInitFail: " + msg);
        }

        @Override
        public void onLoginSuccess(Bundle result) {
            // A null Bundle prints as "null"; otherwise Bundle.toString decides how the text
            // looks.
            print("onLoginSuccess: " + result);
        }

        @Override
        public void onLoginFail(String errorMsg) {
            print("onLoginFail: " + errorMsg);
        }

        @Override
        public void onLogoutSuccess() {
            print("onLogoutSuccess");
        }

        @Override
        public void onLogoutFail(String errorMsg) {
            print("onLogoutFail: " + errorMsg);
        }

        @Override
        public void onUserSwitchSuccess(Bundle result) {
            print("onUserSwitchSuccess: " + result);
        }

        @Override
        public void onUserSwitchFail(String errorMsg) {
            print("onUserSwitchFail: " + errorMsg);
        }

        @Override
        public void onPaySuccess(Bundle result) {
            print("onPaySuccess: " + result);
        }

        @Override
        public void onPayFail(String errorMsg) {
            print("onPayFail: " + errorMsg);
        }

        @Override
        public void onExitGameSuccess() {
            print("onExitGameSuccess");
        }

        @Override
        public void onExitGameFail() {
            print("onExitGameFail");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init runs on every onCreate, so if Android recreates the activity (for example after a
        // configuration change it does not handle), doInit is called again with the same callback.
        init();
    }

    public void init() {
        // Passes "1.0.0" as the game's version text, the activity as context and the shared
        // callback, whose methods print each result.
        CkSDK.getInstance().doInit(this, "1.0.0", callback);
    }

    public void login() {
        CkSDK.getInstance().userLogin(this);
    }

    public void switchAccount() {
        CkSDK.getInstance().userSwitch(this);
    }

    public void pay(String money) {
        // A fresh order is built for each payment, so each call gets a new order_no taken from the
        // current time.
        CkSDK.getInstance().userPay(this, order(money));
    }

    /** A sample order of the game's shop. */
    public HashMap<String, String> order(String money) {
        // Because the order starts from role(), it carries the camelCase role keys as well as the
        // snake_case copies made below: for role r1001, both "roleId" and "role_id" map to
        // "r1001".
        HashMap<String, String> order = role();
        order.put("money", money);
        order.put("order_no", "game-" + System.currentTimeMillis());
        order.put("order_name", "60 gems");
        order.put("order_ext", "shop");
        // These reads depend on role() having filled the camelCase keys first; if one were
        // missing, null would be stored under the snake_case name.
        order.put("role_id", order.get("roleId"));
        order.put("role_name", order.get("roleName"));
        order.put("role_level", order.get("roleLevel"));
        order.put("server_id", order.get("serverId"));
        order.put("server_name", order.get("serverName"));
        return order;
    }

    /** The game's current role. */
    public HashMap<String, String> role() {
        // A new map is built on each call, so order() and the role reports can add keys without
        // changing what the next caller gets.
        HashMap<String, String> role = new HashMap<>();
        role.put("roleId", "r1001");
        role.put("roleName", "Hero");
        role.put("roleLevel", "12");
        role.put("serverId", "s1");
        role.put("serverName", "Server One");
        role.put("balance", "100");
        role.put("vip", "1");
        role.put("partyName", "Guild");
        return role;
    }

    public void roleCreate() {
        CkSDK.getInstance().roleCreate(role());
    }

    public void roleEnterGame() {
        CkSDK.getInstance().roleEnterGame(role());
    }

    public void roleUpgrade() {
        // The same fixed role is sent, so the level that roleUpgrade reports is "12", as in every
        // other role report.
        CkSDK.getInstance().roleUpgrade(role());
    }

    public void roleUpdate() {
        CkSDK.getInstance().roleUpdate(role());
    }

    public void exit() {
        CkSDK.getInstance().doExitGame(this);
    }

    public void customerService() {
        CkSDK.getInstance().openSdkCustomerService(this);
    }

    /** type "rs_web_dialog_type" opens the page in the SDK's web dialog, any other its web activity. */
    public void openWebPage(String url, String type) {
        CkSDK.getInstance().openSdkWebPage(this, url, type);
    }

    public void onlineRole() {
        CkSDK.getInstance().onlineGameRole(this);
    }

    public void callExtension(Bundle data) {
        // The Bundle goes to the SDK as it is; the game alone decides what it contains.
        CkSDK.getInstance().callExtendsAPI(data);
    }

    public void submitExtension(String function, HashMap<String, String> data) {
        CkSDK.getInstance().submitExtendsInfo(function, data);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Every lifecycle override except onDestroy calls super first and then forwards the same
        // event to the SDK, so the SDK sees the events in Android's order.
        CkSDK.getInstance().onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        CkSDK.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        CkSDK.getInstance().onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        CkSDK.getInstance().onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        CkSDK.getInstance().onRestart();
    }

    @Override
    protected void onDestroy() {
        // Unlike the other overrides, this one tells the SDK before super.onDestroy runs.
        CkSDK.getInstance().onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is not called, so getIntent still returns the intent that started the
        // activity; only the SDK receives the new one.
        CkSDK.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The codes and the data pass through unchanged and unfiltered, so every result, whether
        // the game's or the SDK's, reaches the SDK.
        CkSDK.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission results are forwarded whole, with no filtering by request code.
        CkSDK.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        CkSDK.getInstance().onConfigurationChanged(newConfig);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        CkSDK.getInstance().onWindowFocusChanged(hasFocus);
    }
}
