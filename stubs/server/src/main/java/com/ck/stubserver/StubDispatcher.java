/*
 * Part of the stand-in for the SDK vendor's server (see StubServer): answers each request in the
 * {"code","msg","data"} envelope that BaseHttpCallback parses, with HTTP 200 (an error is a code
 * other than 200 in the envelope). The fixed SDK paths are served as they are; every URL that the
 * init reply hands out is base + "/api/<section>/<key>" and the socket is "ws://<host>/ws/connect",
 * where base is taken from the request's Host header. Every request that carries a sign is checked
 * against WireCodec.sign with the app key, and a signed path without one is refused.
 */
package com.ck.stubserver;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

final class StubDispatcher extends Dispatcher {

    // Error codes of the stand-in; 1509 is the one the SDK itself tells apart (no bound mobile).
    static final int BAD_REQUEST = 400;
    static final int BAD_TOKEN = 401;
    static final int BAD_SIGN = 403;
    static final int NOT_SERVED = 404;
    static final int NO_ACCOUNT = 1101;
    static final int BAD_PASSWORD = 1102;
    static final int ACCOUNT_EXISTS = 1103;
    static final int MOBILE_TAKEN = 1104;
    static final int BAD_VCODE = 1105;
    static final int BAD_F_TOKEN = 1106;
    static final int BAD_ID_NUMBER = 1107;
    static final int BAD_ORDER = 1201;
    static final int NO_ORDER = 1202;
    static final int BAD_ACTIVE_CODE = 1301;
    static final int NO_BOUND_MOBILE = 1509;

    /** Keys that each init section hands out, all pointing back at this server. */
    private static final String[][] INIT_API = {
            {"log", "device", "role", "login", "run_log", "run_ex", "node_log"},
            {"user", "login", "cch_login", "account_reg", "mobile_reg", "get_user", "get_uname", "mobile_vcode",
                    "check_mobile", "email_vcode", "user_sms", "role_cre_time", "push_msg", "check_active", "do_active",
                    "service_time", "encode_s_time", "confirm_info", "bind_id", "bind_mobile", "change_mobile",
                    "bind_email", "change_email", "get_bind_info", "find_pwd", "avatar_list", "up_avatar", "up_nickname",
                    "get_user_info_by_uid", "get_extra_info", "vip_info", "score_log", "sign_in", "is_sign", "vis_to_mob",
                    "vis_to_acc", "up_pwd", "ch_pwd", "up_sex", "up_bir", "up_area", "ch_vcode", "websocket", "ws_token",
                    "identify_report", "query_bind", "third_login", "third_bind", "third_unbind", "check_empty_pwd",
                    "third_bind_info", "id_device_check", "id_verify", "id_blacklist_check", "underage_tips",
                    "zxb_verify_check", "one_click_login", "sms_login", "token", "before_login", "is_mobile_valid",
                    "check_reg_state"},
            {"pay", "paycenter", "create_order", "cch_create_order", "bs_pay_notify"},
            {"captcha", "capt_init", "capt_check", "capt_token"},
            {"freeze", "unfreeze_account", "freeze_account", "check_account_state"},
    };

    /** Paths answered without a sign: the SDK sends these unsigned (or in a body we don't read). */
    private static final Set<String> UNSIGNED = new HashSet<>();

    static {
        UNSIGNED.add("/sdk/v1/hybrid/servertime");
        UNSIGNED.add("/sdk/common/error/ResponseReport/index");
        UNSIGNED.add("/v1/event-data/do");
        UNSIGNED.add("/api/pay/paycenter");
        UNSIGNED.add("/api/user/avatar_list");
        for (int i = 1; i < INIT_API[0].length; i++) {
            UNSIGNED.add("/api/log/" + INIT_API[0][i]);
        }
    }

    static final class Account {
        String uid, uname, vname, pwd, mobile = "", regType;
        boolean pwdGenerated;
        String realName = "", idNumber = "";
        int age;
        String nickname = "", avatarUrl = "";
        /** Linked QQ ("7") and WeChat ("4") sign-ins: type -> {"unionid","name"}. */
        final Map<String, MiniJson.Raw> links = new HashMap<>();
    }

    static final class Order {
        String tradeNo, appOrderNo, amount, subject, uid;
    }

    /** One reply: envelope code, msg, data (text or MiniJson.Raw) and a note for the log line. */
    static final class Reply {
        final int code;
        final String msg;
        final Object data;
        String note = "";

        Reply(int code, String msg, Object data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }

        Reply note(String note) {
            this.note = note;
            return this;
        }
    }

    private final String appKey;
    private int nextUid = 100001;
    private int nextOrder = 1;
    private int nextReport = 1;
    private final Map<String, Account> accountsByName = new HashMap<>();
    private final Map<String, Account> accountsByMobile = new HashMap<>();
    private final Map<String, Account> accountsByExternalId = new HashMap<>();
    private final Map<String, Account> accessTokens = new HashMap<>();
    private final Map<String, Account> fTokens = new HashMap<>();
    private final Set<String> deviceTokens = new HashSet<>();
    private final Set<String> captTokens = new HashSet<>();
    private final Set<String> wsTokens = new HashSet<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, Long> roleCreateTimes = new HashMap<>();
    /** Set through StubServer.askForAgreement: the agreement reply then asks the SDK to show it. */
    volatile boolean askAgreement;
    /** Set through StubServer.requireActivation: the login data then asks for an activation code. */
    volatile boolean activationRequired;
    private final Set<WebSocket> onlineSockets = new HashSet<>();
    /** The number-auth key the init reply hands out; empty: the app offers no one-tap login. */
    private String oneClickAuthConfig = "";
    /** The log line of each request served, in order (StubServer.requests). */
    final List<String> requests = new CopyOnWriteArrayList<>();

    StubDispatcher(String appKey) {
        this.appKey = appKey;
    }

    static synchronized void log(String line) {
        System.out.println(new SimpleDateFormat("HH:mm:ss").format(new Date()) + " [stub] " + line);
    }

    private void served(String line) {
        requests.add(line);
        log(line);
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath();
        String method = request.getMethod();
        if ("HEAD".equals(method)) {
            served("HEAD " + path + " -> 200 (network probe)");
            return new MockResponse().setResponseCode(200);
        }
        Map<String, String> params = WireCodec.parseForm(url.encodedQuery(), WireCodec.newParams());
        String body = request.getBody().readUtf8();
        String contentType = request.getHeader("Content-Type");
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            WireCodec.parseForm(body, params);
        }
        String host = request.getHeader("Host");
        if (host == null) {
            host = url.host() + ":" + url.port();
        }
        if ("/ws/connect".equals(path)) {
            return connectSocket(params);
        }
        if ("/api/pay/paycenter".equals(path)) {
            served(method + " " + path + " -> 200 page for order " + params.get("mht_trade_no") + " (no payment is taken)");
            return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(payPage(params));
        }
        if (path.startsWith("/web/")) {
            served(method + " " + path + " -> 200 page");
            return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(webPage(path.substring(5)));
        }
        Reply reply;
        if (!UNSIGNED.contains(path) && !WireCodec.signMatches(params, appKey)) {
            reply = new Reply(BAD_SIGN, params.containsKey("sign") ? "sign error" : "sign missing", "");
        } else {
            try {
                reply = route(path, params, body, host);
            } catch (RuntimeException e) {
                reply = new Reply(BAD_REQUEST, "bad request: " + e.getMessage(), "");
            }
        }
        served(method + " " + path + " -> " + reply.code + (reply.code == 200 ? "" : " " + reply.msg)
                + (reply.note.isEmpty() ? "" : " " + reply.note));
        StringBuilder sb = new StringBuilder();
        MiniJson.write(sb, MiniJson.obj("code", reply.code, "msg", reply.msg, "data", reply.data));
        return new MockResponse().setResponseCode(reply.code == NOT_SERVED && !path.startsWith("/api/") ? 404 : 200)
                .setHeader("Content-Type", "application/json; charset=utf-8").setBody(sb.toString());
    }

    private Reply route(String path, Map<String, String> p, String body, String host) {
        switch (path) {
            case "/sdk/v1/hybrid/servertime":
            case "/api/user/service_time":
                return ok(MiniJson.obj("service_time_ms", System.currentTimeMillis()));
            case "/sdk/v1/hybrid/agreement":
                return askAgreement
                        ? ok(MiniJson.obj("state", 1, "title", "User agreement", "agreement_dialog_web_page",
                                "http://" + host + "/web/agreement"))
                        : ok(MiniJson.obj("state", 0, "title", "", "agreement_dialog_web_page", ""));
            case "/sdk/v1/init":
                return ok(initData(host)).note("device " + p.get("device_id"));
            case "/sdk/common/error/Report/index":
                return ok(MiniJson.obj("id", nextReport++)).note("error report sdk_ver=" + p.get("sdk_ver"));
            case "/sdk/common/error/ResponseReport/index":
                return ok("").note("unreadable reply from " + p.get("data"));
            case "/v1/event-data/do":
                return ok("").note("track " + p.get("trackEvent") + " upload, " + body.length() + " chars");
            case "/api/SdkQueryOrder/query/":
                return queryOrder(p);
            case "/id/Bind":
            case "/api/user/bind_id":
                return bindId(p);
            case "/id/Report":
                return ok("").note("age report " + open(p.get("u_info")));
            case "/api/user/token":
                return deviceToken(p);
            case "/api/user/get_uname":
                return suggestName();
            case "/api/user/check_reg_state":
                return registerState(p);
            case "/api/user/account_reg":
                return register(p);
            case "/api/user/login":
                return passwordLogin(p);
            case "/api/user/before_login":
                return beforeLogin(p);
            case "/api/user/check_mobile":
                return checkMobile(p);
            case "/api/user/mobile_vcode":
                return sendSmsCode(p);
            case "/api/user/sms_login":
                return smsLogin(p);
            case "/api/user/one_click_login":
                return oneClickLogin(p);
            case "/api/user/third_login":
                return thirdLogin(p);
            case "/api/user/get_extra_info":
                return extraInfo(p);
            case "/api/user/get_user_info_by_uid":
                return baseInfo(p);
            case "/api/user/up_nickname":
                return updateNickname(p);
            case "/api/user/check_empty_pwd":
                return passwordState(p);
            case "/api/user/ch_pwd":
                return checkPassword(p);
            case "/api/user/bind_mobile":
                return bindMobile(p);
            case "/api/user/third_bind_info":
                return linkInfo(p);
            case "/api/user/third_bind":
                return link(p);
            case "/api/user/query_bind":
                return queryBind(p);
            case "/api/user/vis_to_acc":
                return visitorToAccount(p);
            case "/api/user/vis_to_mob":
                return visitorToMobile(p);
            case "/api/user/get_bind_info":
                return bindInfo(p);
            case "/api/user/find_pwd":
            case "/api/user/ch_vcode":
                return checkVcode(p);
            case "/api/user/up_pwd":
                return resetPassword(p);
            case "/api/user/confirm_info":
                return confirmInfo(p);
            case "/api/user/id_verify":
                return idVerify(p);
            case "/api/user/check_active":
                return checkActive(p);
            case "/api/user/do_active":
                return new Reply(BAD_ACTIVE_CODE, "activation code not valid", "");
            case "/api/user/role_cre_time":
                return roleCreateTime(p);
            case "/api/user/ws_token":
                return wsToken(p);
            case "/api/pay/create_order":
                return createOrder(p);
            case "/api/user/cch_login":
                return channelLogin(p);
            case "/api/pay/cch_create_order":
                return channelOrder(p);
            case "/api/captcha/capt_init":
                return captchaInit(p);
            default:
                if (path.startsWith("/api/log/")) {
                    return ok("").note("log upload, " + body.length() + " chars");
                }
                return new Reply(NOT_SERVED, "not served by the stand-in server: " + path, "");
        }
    }

    private static Reply ok(Object data) {
        return new Reply(200, "success", data);
    }

    private static Reply ok(Object data, String msg) {
        return new Reply(200, msg, data);
    }

    // ---- init -------------------------------------------------------------------------------

    private MiniJson.Raw initData(String host) {
        StringBuilder api = new StringBuilder("{");
        for (String[] section : INIT_API) {
            Map<String, Object> urls = new LinkedHashMap<>();
            for (int i = 1; i < section.length; i++) {
                urls.put(section[i], "http://" + host + "/api/" + section[0] + "/" + section[i]);
            }
            if ("user".equals(section[0])) {
                urls.put("ws_connect", "ws://" + host + "/ws/connect");
            }
            if (api.length() > 1) {
                api.append(',');
            }
            api.append(MiniJson.quote(section[0])).append(':');
            MiniJson.write(api, urls);
        }
        return MiniJson.obj(
                "api", new MiniJson.Raw(api.append('}').toString()),
                "web_page", MiniJson.obj("old_kf", "http://" + host + "/web/old_kf", "kf_display", "http://" + host + "/web/kf"),
                "update", MiniJson.obj("state", "0", "desc", "", "update_url", ""),
                "skin", MiniJson.obj("float_logo",
                        MiniJson.obj("right_icon", "", "left_icon", "", "full_icon", "", "display", 1)),
                "one_click_auth_config", oneClickAuthConfig,
                "is_test_device", 0);
    }

    // ---- device token, captcha ---------------------------------------------------------------

    private Reply deviceToken(Map<String, String> p) {
        String token = WireCodec.randomToken(16);
        deviceTokens.add(token);
        return ok(MiniJson.obj("token", token)).note("device " + p.get("device_id"));
    }

    private Reply captchaInit(Map<String, String> p) {
        String token = WireCodec.randomToken(16);
        captTokens.add(token);
        return ok(MiniJson.obj("vcaptcha", 0, "capt_token", token, "capt_type", 1, "version", "1.1"))
                .note("action " + p.get("action") + ", no challenge");
    }

    /** Null when the device token and captcha token (when sent) are ones this server handed out. */
    private Reply checkTokens(Map<String, String> p) {
        String token = p.get("token");
        if (token != null && !deviceTokens.contains(token)) {
            return new Reply(BAD_TOKEN, "device token not valid", "");
        }
        String captToken = p.get("capt_token");
        if (captToken != null && !captToken.isEmpty() && !captTokens.remove(captToken)) {
            return new Reply(BAD_TOKEN, "captcha token not valid", "");
        }
        return null;
    }

    // ---- accounts ---------------------------------------------------------------------------

    private Map<String, Object> uInfo(Map<String, String> p, String key) {
        Map<String, Object> map = MiniJson.parseObject(open(p.get(key)));
        if (map == null) {
            throw new IllegalArgumentException(key + " cannot be read with the app key");
        }
        return map;
    }

    private String open(String sealed) {
        return WireCodec.open(sealed, appKey);
    }

    private Account findAccount(String name) {
        if (name == null || name.isEmpty()) {
            return null;
        }
        Account account = accountsByName.get(name);
        return account != null ? account : accountsByMobile.get(name);
    }

    private Account newAccount(String vname, String pwd, String regType) {
        Account account = new Account();
        account.uid = "" + nextUid++;
        account.vname = vname;
        account.uname = vname;
        account.pwd = pwd;
        account.regType = nextAccountTemporary ? TEMPORARY : regType;
        nextAccountTemporary = false;
        accountsByName.put(vname, account);
        return account;
    }

    private Reply register(Map<String, String> p) {
        Reply refused = checkTokens(p);
        if (refused != null) {
            return refused;
        }
        Map<String, Object> info = uInfo(p, "u_info");
        String vname = MiniJson.str(info, "vname").trim();
        String pwd = MiniJson.str(info, "pwd");
        if (vname.isEmpty() || pwd.isEmpty()) {
            return new Reply(BAD_REQUEST, "account name and password are required", "");
        }
        if (findAccount(vname) != null) {
            return new Reply(ACCOUNT_EXISTS, "account already exists", "");
        }
        return loginReply(newAccount(vname, pwd, "1"), false, "registered " + vname);
    }

    private Reply passwordLogin(Map<String, String> p) {
        Reply refused = checkTokens(p);
        if (refused != null) {
            return refused;
        }
        Map<String, Object> info = uInfo(p, "u_info");
        String vname = MiniJson.str(info, "vname");
        Account account = findAccount(vname);
        if (account == null) {
            account = findAccount(vname = MiniJson.str(info, "uname"));
        }
        if (account == null) {
            return new Reply(NO_ACCOUNT, "account does not exist", "").note(vname);
        }
        if (!account.pwd.equals(MiniJson.str(info, "pwd"))) {
            return new Reply(BAD_PASSWORD, "wrong password", "").note(vname);
        }
        return loginReply(account, true, "login " + vname);
    }

    private Reply smsLogin(Map<String, String> p) {
        Reply refused = checkTokens(p);
        if (refused != null) {
            return refused;
        }
        Map<String, Object> info = uInfo(p, "u_info");
        String mobile = MiniJson.str(info, "vname");
        if (!useSmsCode(mobile, p.get("vcode"))) {
            return new Reply(BAD_VCODE, "verification code wrong or expired", "").note(mobile);
        }
        Account account = accountsByMobile.get(mobile);
        boolean existing = account != null;
        if (!existing) {
            String pwd = MiniJson.str(info, "pwd");
            account = newAccount(mobile, pwd.isEmpty() ? WireCodec.randomToken(4) : pwd, "2");
            account.pwdGenerated = pwd.isEmpty();
            account.mobile = mobile;
            accountsByMobile.put(mobile, account);
        }
        return loginReply(account, existing, "sms login " + mobile);
    }

    private Reply oneClickLogin(Map<String, String> p) {
        Reply refused = checkTokens(p);
        if (refused != null) {
            return refused;
        }
        String carrierToken = MiniJson.str(uInfo(p, "u_info"), "access_token");
        if (carrierToken.isEmpty()) {
            return new Reply(BAD_REQUEST, "carrier token missing", "");
        }
        return externalLogin("carrier:" + carrierToken, "oc", "6");
    }

    private Reply thirdLogin(Map<String, String> p) {
        Reply refused = checkTokens(p);
        if (refused != null) {
            return refused;
        }
        Map<String, Object> bind = MiniJson.parseObject(WireCodec.openBindInfo(p.get("bind_info"), appKey));
        if (bind == null || MiniJson.str(bind, "id").isEmpty()) {
            return new Reply(BAD_REQUEST, "bind_info cannot be read with the app key", "");
        }
        String type = MiniJson.str(bind, "type");
        return externalLogin("third:" + type + ":" + MiniJson.str(bind, "id"), "t" + type, "5");
    }

    /** Logs in the account tied to an outside identity, making it on first sight. */
    private Reply externalLogin(String externalId, String prefix, String regType) {
        Account account = accountsByExternalId.get(externalId);
        boolean existing = account != null;
        if (!existing) {
            account = newAccount(prefix + "_" + nextUid, WireCodec.randomToken(4), regType);
            account.pwdGenerated = true;
            accountsByExternalId.put(externalId, account);
        }
        return loginReply(account, existing, "login " + account.vname);
    }

    /** The login data LoginResult.parse reads; u_info and app_active sealed with the app key. */
    private Reply loginReply(Account account, boolean existing, String note) {
        String accessToken = WireCodec.randomToken(16);
        accessTokens.put(accessToken, account);
        boolean verified = !account.idNumber.isEmpty();
        MiniJson.Raw idCard = MiniJson.obj(
                "age", account.age, "force", 0, "id_confirm", verified ? 1 : 0, "limit_login", 0, "state", 0,
                "verify_type", 0,
                "zxb_id_info", verified ? MiniJson.obj("real_name", maskName(account.realName), "id_number",
                        maskId(account.idNumber)) : MiniJson.obj());
        MiniJson.Raw uInfo = MiniJson.obj(
                "uid", account.uid, "openid", "", "uname", account.uname, "vname", account.vname,
                "reg_type", account.regType,
                "bind_info", MiniJson.obj("mobile", account.mobile, "id", verified ? maskId(account.idNumber) : ""),
                "id_card", idCard,
                "mpwd", account.pwdGenerated ? account.pwd : "",
                "is_reg", existing);
        MiniJson.Raw appActive = MiniJson.obj("state", activationRequired ? "1" : "0", "url", "", "a_qq_group_key", "",
                "i_qq_group_key", "", "i_qq_group_num", "", "start", "", "end", "", "code_id", activationRequired ? "beta" : "");
        return ok(MiniJson.obj(
                "access_token", accessToken,
                "u_info", WireCodec.seal(uInfo.text, appKey),
                "app_active", WireCodec.seal(appActive.text, appKey),
                "dialog", MiniJson.obj("logined", MiniJson.obj("state", 0, "url", ""), "mobile_bind", MiniJson.obj("state", 0)),
                "float_icon", MiniJson.obj(
                        "outside", MiniJson.obj("gf_display", menuItem(2), "kf_display", menuItem(1)),
                        "inside", MiniJson.obj("setting_display", menuItem(4), "id_display", menuItem(3),
                                "lt_display", menuItem(2), "msg_display", menuItem(1)))))
                .note(note + " (uid " + account.uid + ")");
    }

    /**
     * cch_login: a channel has logged its user in; the account tied to that user (the "uid" of
     * cch_login_data under the request's cch_id) gets an access token, and uinfo is sealed.
     */
    private Reply channelLogin(Map<String, String> p) {
        Map<String, Object> data = MiniJson.parseObject("" + p.get("cch_login_data"));
        String channelUid = data == null ? "" : MiniJson.str(data, "uid");
        if (channelUid.isEmpty()) {
            return new Reply(BAD_REQUEST, "cch_login_data carries no uid", "");
        }
        String externalId = "cch:" + p.get("cch_id") + ":" + channelUid;
        Account account = accountsByExternalId.get(externalId);
        if (account == null) {
            account = newAccount("c" + p.get("cch_id") + "_" + channelUid, WireCodec.randomToken(4), "cch");
            accountsByExternalId.put(externalId, account);
        }
        String accessToken = WireCodec.randomToken(16);
        accessTokens.put(accessToken, account);
        MiniJson.Raw uInfo = MiniJson.obj("uid", account.uid, "uname", account.uname, "vname", account.vname);
        return ok(MiniJson.obj("access_token", accessToken, "uinfo", WireCodec.seal(uInfo.text, appKey)))
                .note("channel " + p.get("cch_id") + " user " + channelUid + " (uid " + account.uid + ")");
    }

    /** Nothing stands before a login here: no account is ever frozen. */
    private Reply beforeLogin(Map<String, String> p) {
        Reply refused = checkTokens(p);
        return refused != null ? refused : ok("").note(MiniJson.str(uInfo(p, "u_info"), "vname"));
    }

    /** Every device may register here. */
    private Reply registerState(Map<String, String> p) {
        Reply refused = checkTokens(p);
        return refused != null ? refused : ok("", "registration open");
    }

    /** One entry of the float ball's menu; its page comes from the init reply's web pages. */
    private static MiniJson.Raw menuItem(int order) {
        return MiniJson.obj("show_name", "", "url", "", "location", "", "ext_icon", "", "ext_a_icon", "",
                "order", order);
    }

    private Reply suggestName() {
        String name;
        do {
            name = "ck" + WireCodec.randomDigits(6);
        } while (findAccount(name) != null);
        return ok(MiniJson.obj("account", name));
    }

    // ---- SMS codes, password recovery --------------------------------------------------------

    private static boolean isMobile(String mobile) {
        return mobile != null && mobile.matches("1\\d{10}");
    }

    synchronized void setOneClickAuthConfig(String authSdkInfo) {
        oneClickAuthConfig = authSdkInfo;
    }

    synchronized String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    private boolean useSmsCode(String mobile, String vcode) {
        String sent = smsCodes.get(mobile);
        if (sent == null || !sent.equals(vcode)) {
            return false;
        }
        smsCodes.remove(mobile);
        return true;
    }

    private Reply checkMobile(Map<String, String> p) {
        Reply refused = checkTokens(p);
        if (refused != null) {
            return refused;
        }
        String mobile = p.get("mobile");
        String type = "" + p.get("type");
        if (!isMobile(mobile)) {
            return new Reply(BAD_REQUEST, "not a mobile number", "");
        }
        boolean bound = accountsByMobile.containsKey(mobile);
        if (bound && ("reg".equals(type) || "bind".equals(type) || "change_bind".equals(type))) {
            return new Reply(MOBILE_TAKEN, "mobile number already bound to an account", "");
        }
        if (!bound && "findpwd".equals(type)) {
            return new Reply(NO_ACCOUNT, "no account has this mobile number", "");
        }
        return ok(MiniJson.obj("mobile", mobile));
    }

    private Reply sendSmsCode(Map<String, String> p) {
        Reply refused = checkTokens(p);
        if (refused != null) {
            return refused;
        }
        String mobile = p.get("mobile");
        if (!isMobile(mobile)) {
            return new Reply(BAD_REQUEST, "not a mobile number", "");
        }
        String code = WireCodec.randomDigits(6);
        smsCodes.put(mobile, code);
        return ok("", "verification code sent").note("SMS code for " + mobile + " (" + p.get("type") + "): " + code);
    }

    private Reply bindInfo(Map<String, String> p) {
        Reply refused = checkTokens(p);
        if (refused != null) {
            return refused;
        }
        Account account = accessTokens.get(p.get("access_token"));
        if (account == null) {
            Map<String, Object> info = uInfo(p, "u_info");
            account = findAccount(MiniJson.str(info, "vname"));
            if (account == null) {
                account = findAccount(MiniJson.str(info, "uname"));
            }
        }
        if (account == null) {
            return new Reply(NO_ACCOUNT, "account does not exist", "");
        }
        if (account.mobile.isEmpty() && "find_pwd".equals(p.get("scene"))) {
            return new Reply(NO_BOUND_MOBILE, "no mobile number is bound to this account", "");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        if (!account.mobile.isEmpty()) {
            data.put("mobile", account.mobile);
        }
        if (!account.idNumber.isEmpty()) {
            data.put("id", maskId(account.idNumber));
        }
        StringBuilder sb = new StringBuilder();
        MiniJson.write(sb, data);
        return ok(new MiniJson.Raw(sb.toString()));
    }

    /** find_pwd and ch_vcode: a right SMS code for the account's mobile gives a one-use f_token. */
    private Reply checkVcode(Map<String, String> p) {
        Reply refused = checkTokens(p);
        if (refused != null) {
            return refused;
        }
        Map<String, Object> info = uInfo(p, "u_info");
        String bindVal = MiniJson.str(info, "bind_val");
        Account account = findAccount(MiniJson.str(info, "uname"));
        if (account == null) {
            account = findAccount(MiniJson.str(info, "vname"));
        }
        if (account == null) {
            account = accountsByMobile.get(bindVal);
        }
        if (account == null) {
            return new Reply(NO_ACCOUNT, "account does not exist", "");
        }
        String mobile = isMobile(bindVal) ? bindVal : account.mobile;
        if (!mobile.equals(account.mobile) || !useSmsCode(mobile, p.get("vcode"))) {
            return new Reply(BAD_VCODE, "verification code wrong or expired", "").note(mobile);
        }
        String fToken = WireCodec.randomToken(16);
        fTokens.put(fToken, account);
        return ok(MiniJson.obj("f_token", fToken), "verification passed").note("for " + account.vname);
    }

    private Reply resetPassword(Map<String, String> p) {
        Reply refused = checkTokens(p);
        if (refused != null) {
            return refused;
        }
        Account account = fTokens.remove("" + p.get("f_token"));
        if (account == null) {
            return new Reply(BAD_F_TOKEN, "verification expired, please verify again", "");
        }
        String pwd = MiniJson.str(uInfo(p, "u_info"), "pwd");
        if (pwd.isEmpty()) {
            return new Reply(BAD_REQUEST, "password is required", "");
        }
        account.pwd = pwd;
        account.pwdGenerated = false;
        return ok("", "password changed").note("for " + account.vname);
    }

    // ---- account centre: profile, bindings, password ----------------------------------------

    /** The profile's sex, birthday and area: nothing here sets them, so they are unset ("0", ""). */
    private Reply extraInfo(Map<String, String> p) {
        if (byAccessToken(p) == null) {
            return new Reply(BAD_TOKEN, "please log in again", "");
        }
        return ok(MiniJson.obj("sex", "0", "birthday", "", "country", "", "province", "", "city", ""));
    }

    private Reply baseInfo(Map<String, String> p) {
        Account account = byAccessToken(p);
        if (account == null) {
            return new Reply(BAD_TOKEN, "please log in again", "");
        }
        return ok(MiniJson.obj("avatar", account.avatarUrl, "nickname", account.nickname));
    }

    private Reply updateNickname(Map<String, String> p) {
        Reply refused = checkTokens(p);
        if (refused != null) {
            return refused;
        }
        Account account = byAccessToken(p);
        if (account == null) {
            return new Reply(BAD_TOKEN, "please log in again", "");
        }
        String nickname = MiniJson.str(uInfo(p, "u_info"), "nickname").trim();
        if (nickname.isEmpty()) {
            return new Reply(BAD_REQUEST, "nickname is required", "");
        }
        account.nickname = nickname;
        return ok("nickname saved", "nickname saved").note("nickname of " + account.vname + ": " + nickname);
    }

    /**
     * check_empty_pwd: whether the player never chose a password; such an account (a phone or
     * outside login) gets the one it was given, so it can change it without knowing it.
     */
    private Reply passwordState(Map<String, String> p) {
        Reply refused = checkTokens(p);
        if (refused != null) {
            return refused;
        }
        Account account = byAccessToken(p);
        if (account == null) {
            return new Reply(BAD_TOKEN, "please log in again", "");
        }
        return ok(MiniJson.obj("is_empty", account.pwdGenerated, "pwd", account.pwdGenerated ? account.pwd : ""));
    }

    /** ch_pwd: the account's password, when right, gives a one-use f_token for up_pwd. */
    private Reply checkPassword(Map<String, String> p) {
        Reply refused = checkTokens(p);
        if (refused != null) {
            return refused;
        }
        Account account = byAccessToken(p);
        if (account == null) {
            return new Reply(BAD_TOKEN, "please log in again", "");
        }
        if (!account.pwd.equals(MiniJson.str(uInfo(p, "u_info"), "pwd"))) {
            return new Reply(BAD_PASSWORD, "wrong password", "").note(account.vname);
        }
        String fToken = WireCodec.randomToken(16);
        fTokens.put(fToken, account);
        return ok(MiniJson.obj("f_token", fToken), "verification passed").note("for " + account.vname);
    }

    /** bind_mobile: with the f_token of ch_pwd and the SMS code sent to the number, binds it. */
    private Reply bindMobile(Map<String, String> p) {
        Reply refused = checkTokens(p);
        if (refused != null) {
            return refused;
        }
        Account account = byAccessToken(p);
        if (account == null) {
            return new Reply(BAD_TOKEN, "please log in again", "");
        }
        if (fTokens.get("" + p.get("f_token")) != account) {
            return new Reply(BAD_F_TOKEN, "verification expired, please verify again", "");
        }
        String mobile = MiniJson.str(uInfo(p, "u_info"), "mobile");
        if (!isMobile(mobile)) {
            return new Reply(BAD_REQUEST, "not a mobile number", "");
        }
        if (accountsByMobile.containsKey(mobile)) {
            return new Reply(MOBILE_TAKEN, "mobile number already bound to an account", "");
        }
        if (!useSmsCode(mobile, p.get("vcode"))) {
            return new Reply(BAD_VCODE, "verification code wrong or expired", "").note(mobile);
        }
        fTokens.remove(p.get("f_token"));
        account.mobile = mobile;
        accountsByMobile.put(mobile, account);
        return ok("mobile bound", "mobile bound").note(mobile + " for " + account.vname);
    }

    /** third_bind_info: the QQ (qqu) and WeChat (wxu) sign-ins linked to the account, if any. */
    private Reply linkInfo(Map<String, String> p) {
        Reply refused = checkTokens(p);
        if (refused != null) {
            return refused;
        }
        Account account = findAccount(MiniJson.str(uInfo(p, "u_info"), "vname"));
        if (account == null) {
            return new Reply(NO_ACCOUNT, "account does not exist", "");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        if (account.links.containsKey("7")) {
            data.put("qqu", account.links.get("7"));
        }
        if (account.links.containsKey("4")) {
            data.put("wxu", account.links.get("4"));
        }
        StringBuilder sb = new StringBuilder();
        MiniJson.write(sb, data);
        return ok(new MiniJson.Raw(sb.toString()));
    }

    /** third_bind: links a QQ or WeChat sign-in to the account, so it logs this account in later. */
    private Reply link(Map<String, String> p) {
        Account account = byAccessToken(p);
        if (account == null) {
            return new Reply(BAD_TOKEN, "please log in again", "");
        }
        String type = "" + p.get("bind_type");
        String unionId = "" + p.get("bind_v");
        if (!("7".equals(type) || "4".equals(type)) || unionId.isEmpty()) {
            return new Reply(BAD_REQUEST, "bind_type or bind_v not valid", "");
        }
        String externalId = "third:" + type + ":" + unionId;
        Account linked = accountsByExternalId.get(externalId);
        if (linked != null && linked != account) {
            return new Reply(ACCOUNT_EXISTS, "this sign-in is linked to another account", "");
        }
        Map<String, Object> vinfo = MiniJson.parseObject("" + p.get("bind_vinfo"));
        accountsByExternalId.put(externalId, account);
        account.links.put(type, MiniJson.obj("unionid", unionId, "name", MiniJson.str(vinfo, "name")));
        return ok("", "linked").note(("7".equals(type) ? "QQ" : "WeChat") + " for " + account.vname);
    }

    // ---- visitor upgrade: a temporary account (reg_type "3") takes a name or a phone -----------

    static final String TEMPORARY = "3";
    /** Set through StubServer.makeNextAccountTemporary: newAccount then makes a temporary account. */
    volatile boolean nextAccountTemporary;

    /** query_bind: whether the name or mobile (vname) belongs to an account, in data's own code. */
    private Reply queryBind(Map<String, String> p) {
        String vname = "" + p.get("vname");
        boolean taken = findAccount(vname) != null;
        return ok(MiniJson.obj("code", taken ? "200" : "201"))
                .note(p.get("type") + " " + vname + (taken ? " taken" : " free"));
    }

    /** Gives the temporary account its new name and password; it is permanent from then on. */
    private void makePermanent(Account account, String vname, String pwd, String regType) {
        if (accountsByName.get(account.vname) == account) {
            accountsByName.remove(account.vname);
        }
        account.vname = vname;
        account.uname = vname;
        account.pwd = pwd;
        account.pwdGenerated = false;
        account.regType = regType;
        accountsByName.put(vname, account);
    }

    /** The refusal for a request whose access token names no account, or no temporary one. */
    private Reply refusedUnlessTemporary(Account account) {
        if (account == null) {
            return new Reply(BAD_TOKEN, "please log in again", "");
        }
        if (!TEMPORARY.equals(account.regType)) {
            return new Reply(BAD_REQUEST, "not a temporary account", "").note(account.vname);
        }
        return null;
    }

    /**
     * The temporary account binds to another, permanent one when the password is that account's:
     * the temporary account's tokens log in as that one from then on, and the temporary one is gone.
     */
    private Reply bindToExisting(Account account, Account other, String pwd) {
        if (!other.pwd.equals(pwd)) {
            return new Reply(BAD_PASSWORD, "wrong password", "").note(other.vname);
        }
        accessTokens.replaceAll((token, owner) -> owner == account ? other : owner);
        fTokens.replaceAll((token, owner) -> owner == account ? other : owner);
        accountsByName.values().removeIf(owner -> owner == account);
        accountsByMobile.values().removeIf(owner -> owner == account);
        accountsByExternalId.values().removeIf(owner -> owner == account);
        return ok(MiniJson.obj("uid", other.uid, "vname", other.vname), "account bound")
                .note(account.vname + " is bound to " + other.vname);
    }

    /**
     * vis_to_acc: u_info {vname, pwd}; a name another permanent account has binds to it with its
     * password, one a temporary account has is refused.
     */
    private Reply visitorToAccount(Map<String, String> p) {
        Account account = byAccessToken(p);
        Reply refused = refusedUnlessTemporary(account);
        if (refused != null) {
            return refused;
        }
        Map<String, Object> info = uInfo(p, "u_info");
        String vname = MiniJson.str(info, "vname").trim();
        String pwd = MiniJson.str(info, "pwd");
        if (vname.isEmpty() || pwd.isEmpty()) {
            return new Reply(BAD_REQUEST, "account name and password are required", "");
        }
        Account other = findAccount(vname);
        if (other != null && other != account) {
            return TEMPORARY.equals(other.regType) ? new Reply(ACCOUNT_EXISTS, "account already exists", "").note(vname)
                    : bindToExisting(account, other, pwd);
        }
        String old = account.vname;
        makePermanent(account, vname, pwd, "1");
        return ok(MiniJson.obj("uid", account.uid, "vname", vname), "account bound").note(old + " is now " + vname);
    }

    /**
     * vis_to_mob: u_info {vname: the mobile, pwd} and the SMS code sent to it (vcode); a mobile
     * another permanent account has binds to it with its password and no code.
     */
    private Reply visitorToMobile(Map<String, String> p) {
        Account account = byAccessToken(p);
        Reply refused = refusedUnlessTemporary(account);
        if (refused != null) {
            return refused;
        }
        Map<String, Object> info = uInfo(p, "u_info");
        String mobile = MiniJson.str(info, "vname");
        String pwd = MiniJson.str(info, "pwd");
        if (!isMobile(mobile) || pwd.isEmpty()) {
            return new Reply(BAD_REQUEST, "mobile number and password are required", "");
        }
        Account other = findAccount(mobile);
        if (other != null && other != account) {
            return TEMPORARY.equals(other.regType) ? new Reply(MOBILE_TAKEN, "mobile number already bound to an account", "").note(mobile)
                    : bindToExisting(account, other, pwd);
        }
        if (!useSmsCode(mobile, p.get("vcode"))) {
            return new Reply(BAD_VCODE, "verification code wrong or expired", "").note(mobile);
        }
        String old = account.vname;
        makePermanent(account, mobile, pwd, "2");
        account.mobile = mobile;
        accountsByMobile.put(mobile, account);
        return ok(MiniJson.obj("uid", account.uid, "vname", mobile), "mobile bound").note(old + " is now " + mobile);
    }

    // ---- real name, activation, roles -------------------------------------------------------

    private Account byAccessToken(Map<String, String> p) {
        return accessTokens.get(p.get("access_token"));
    }

    /** Age from an 18-character resident id number, or -1 when the number does not check. */
    private static int ageOf(String id) {
        if (id == null || !id.matches("\\d{17}[0-9Xx]")) {
            return -1;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        if ("10X98765432".charAt(sum % 11) != Character.toUpperCase(id.charAt(17))) {
            return -1;
        }
        Calendar birth = Calendar.getInstance();
        birth.setLenient(false);
        birth.clear();
        birth.set(Integer.parseInt(id.substring(6, 10)), Integer.parseInt(id.substring(10, 12)) - 1,
                Integer.parseInt(id.substring(12, 14)));
        Calendar now = Calendar.getInstance();
        try {
            if (birth.after(now)) {
                return -1;
            }
        } catch (IllegalArgumentException e) {
            return -1;
        }
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        int nowDay = now.get(Calendar.MONTH) * 100 + now.get(Calendar.DAY_OF_MONTH);
        return nowDay < birth.get(Calendar.MONTH) * 100 + birth.get(Calendar.DAY_OF_MONTH) ? age - 1 : age;
    }

    private static String maskName(String name) {
        return name.isEmpty() ? "" : name.charAt(0) + "*";
    }

    private static String maskId(String id) {
        return id.length() < 8 ? id : id.substring(0, 4) + "**********" + id.substring(id.length() - 4);
    }

    private Reply idVerify(Map<String, String> p) {
        if (byAccessToken(p) == null) {
            return new Reply(BAD_TOKEN, "please log in again", "");
        }
        Map<String, Object> info = uInfo(p, "u_info");
        if (MiniJson.str(info, "real_name").trim().isEmpty() || ageOf(MiniJson.str(info, "id_number")) < 0) {
            return new Reply(BAD_ID_NUMBER, "name or id number not valid", "");
        }
        if (!isMobile(p.get("mobile"))) {
            return new Reply(BAD_REQUEST, "not a mobile number", "");
        }
        return ok(MiniJson.obj());
    }

    private Reply bindId(Map<String, String> p) {
        Reply refused = checkTokens(p);
        if (refused != null) {
            return refused;
        }
        Account account = byAccessToken(p);
        if (account == null) {
            return new Reply(BAD_TOKEN, "please log in again", "");
        }
        Map<String, Object> info = uInfo(p, "u_info");
        String realName = MiniJson.str(info, "real_name").trim();
        String idNumber = MiniJson.str(info, "id_number").trim();
        int age = ageOf(idNumber);
        if (realName.isEmpty() || age < 0) {
            return new Reply(BAD_ID_NUMBER, "name or id number not valid", "");
        }
        if ("2".equals(p.get("verify_type")) && !useSmsCode(p.get("mobile"), p.get("vcode"))) {
            return new Reply(BAD_VCODE, "verification code wrong or expired", "");
        }
        account.realName = realName;
        account.idNumber = idNumber;
        account.age = age;
        return ok(MiniJson.obj("id_confirm", "1", "age", "" + age, "login_denied", "0"), "verified")
                .note("uid " + account.uid + ", age " + age);
    }

    private Reply confirmInfo(Map<String, String> p) {
        Account account = byAccessToken(p);
        if (account == null) {
            return new Reply(BAD_TOKEN, "please log in again", "");
        }
        if (account.idNumber.isEmpty()) {
            return ok(MiniJson.obj("id_confirm", "0", "age", "0"));
        }
        return ok(MiniJson.obj("id_confirm", "1", "age", "" + account.age, "real_name", maskName(account.realName),
                "id_number", maskId(account.idNumber)));
    }

    /** No activation codes exist here, so no account is ever activated. */
    private Reply checkActive(Map<String, String> p) {
        Account account = byAccessToken(p);
        if (account == null) {
            return new Reply(BAD_TOKEN, "please log in again", "");
        }
        return ok(WireCodec.seal(MiniJson.obj("active", "0", "uid", account.uid).text, appKey));
    }

    private Reply roleCreateTime(Map<String, String> p) {
        String key = p.get("sid") + "/" + p.get("role_name");
        Long time = roleCreateTimes.get(key);
        if (time == null) {
            time = System.currentTimeMillis() / 1000;
            roleCreateTimes.put(key, time);
        }
        return ok(MiniJson.obj("create_time", time)).note("role " + key);
    }

    // ---- orders (every order stays unpaid) ---------------------------------------------------

    private Reply createOrder(Map<String, String> p) {
        Account account = byAccessToken(p);
        if (account == null) {
            return new Reply(BAD_TOKEN, "please log in again", "");
        }
        String money = "" + p.get("order_money");
        try {
            if (!(Double.parseDouble(money) > 0)) {
                return new Reply(BAD_ORDER, "order amount not valid", "");
            }
        } catch (NumberFormatException e) {
            return new Reply(BAD_ORDER, "order amount not valid", "");
        }
        Order order = new Order();
        order.tradeNo = "ST" + System.currentTimeMillis() + (nextOrder++);
        order.appOrderNo = "" + p.get("app_order_no");
        order.amount = money;
        order.subject = "" + p.get("app_subject");
        order.uid = account.uid;
        orders.put(order.tradeNo, order);
        return ok(MiniJson.obj("trade_data", MiniJson.obj("mht_trade_no", order.tradeNo, "trade_amt", order.amount,
                "app_order_no", order.appOrderNo, "app_subject", order.subject, "uid", order.uid)))
                .note("order " + order.tradeNo + " for " + money + ", unpaid");
    }

    /** cch_create_order: an unpaid order for the channel to pay; cch_data is what its SDK starts with. */
    private Reply channelOrder(Map<String, String> p) {
        Reply reply = createOrder(p);
        if (reply.code != 200) {
            return reply;
        }
        Order order = null;
        // createOrder has just put the new order last.
        for (Order o : orders.values()) {
            order = o;
        }
        return ok(MiniJson.obj("r_order_no", order.tradeNo, "cch_data",
                MiniJson.obj("r_order_no", order.tradeNo, "amount", order.amount).text)).note(reply.note);
    }

    private Reply queryOrder(Map<String, String> p) {
        String no = "" + p.get("order_no");
        Order order = orders.get(no);
        if (order == null) {
            for (Order o : orders.values()) {
                if (o.appOrderNo.equals(no)) {
                    order = o;
                }
            }
        }
        if (order == null) {
            return new Reply(NO_ORDER, "order not found", "").note(no);
        }
        return ok(MiniJson.obj("trans_info", MiniJson.obj("notify_state", 0, "amt", order.amount,
                "app_subject_id", "", "app_subject", order.subject))).note("order " + order.tradeNo + " unpaid");
    }

    /** The pages the init and agreement replies hand out (/web/<name>): a title and a line. */
    private static String webPage(String name) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + name.replaceAll("[^A-Za-z0-9_-]", "") + "</title></head><body style=\"font-family:sans-serif\">"
                + "<p>Stand-in server: this page stands in for the vendor's page.</p></body></html>";
    }

    private static String payPage(Map<String, String> p) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>Pay</title></head><body style=\"font-family:sans-serif;text-align:center\">"
                + "<p>Stand-in server: no payment can be made here.</p><p>Order "
                + ("" + p.get("mht_trade_no")).replaceAll("[^A-Za-z0-9_-]", "")
                + " stays unpaid.</p><button onclick=\"window.ThirdSdkPay&&ThirdSdkPay.payClose()\">Close</button>"
                + "</body></html>";
    }

    // ---- online socket ----------------------------------------------------------------------

    private Reply wsToken(Map<String, String> p) {
        String accessToken = p.get("access_token");
        if (accessToken != null && !accessToken.isEmpty() && !accessTokens.containsKey(accessToken)) {
            return new Reply(BAD_TOKEN, "please log in again", "");
        }
        String token = WireCodec.randomToken(16);
        wsTokens.add(token);
        return ok(MiniJson.obj("token", token));
    }

    private MockResponse connectSocket(Map<String, String> p) {
        int code = 200;
        String msg = "connected";
        String accessToken = p.get("access_token");
        if (!WireCodec.signMatches(p, appKey)) {
            code = 4003;
            msg = "sign error";
        } else if (!wsTokens.contains(p.get("token"))) {
            code = 4001;
            msg = "token not valid";
        } else if (accessToken != null && !accessToken.isEmpty() && !accessTokens.containsKey(accessToken)) {
            code = 4002;
            msg = "please log in again";
        }
        served("WS /ws/connect -> " + code + " " + msg + " (role " + p.get("role_id") + " on server " + p.get("server_id") + ")");
        return new MockResponse().withWebSocketUpgrade(new OnlineSocket(code, msg));
    }

    /**
     * Sends a minors-limit notice (confirm_state 1: play is over for today) on every socket that
     * connected, signed over its top-level fields; returns how many got it.
     */
    synchronized int notifyMinorsLimit(String tips) {
        String tm = "" + System.currentTimeMillis() / 1000;
        String id = "minors_limit" + nextReport++;
        Map<String, String> signed = WireCodec.newParams();
        signed.put("action", "notify_minors_limit");
        signed.put("notify_msg_id", id);
        signed.put("tm", tm);
        String text = MiniJson.obj("action", "notify_minors_limit", "notify_msg_id", id, "tm", tm,
                "sign", WireCodec.sign(signed, appKey), "data", MiniJson.obj("confirm_state", 1, "tips", tips)).text;
        synchronized (onlineSockets) {
            for (WebSocket socket : onlineSockets) {
                socket.send(text);
            }
            log("WS notify_minors_limit -> " + onlineSockets.size() + " socket(s)");
            return onlineSockets.size();
        }
    }

    /** One client socket: answers connect, ping, duration and real_name messages. */
    private final class OnlineSocket extends WebSocketListener {
        private final int connectCode;
        private final String connectMsg;

        OnlineSocket(int connectCode, String connectMsg) {
            this.connectCode = connectCode;
            this.connectMsg = connectMsg;
        }

        @Override
        public void onOpen(WebSocket socket, Response response) {
            socket.send(MiniJson.obj("action", "connect", "code", connectCode, "msg", connectMsg).text);
            if (connectCode != 200) {
                socket.close(1000, connectMsg);
            } else {
                synchronized (onlineSockets) {
                    onlineSockets.add(socket);
                }
            }
        }

        @Override
        public void onMessage(WebSocket socket, String text) {
            Map<String, Object> message = MiniJson.parseObject(text);
            String action = MiniJson.str(message, "action");
            int code = 200;
            String msg = "success";
            if (!"ping".equals(action) && !messageSignMatches(message)) {
                code = 403;
                msg = "sign error";
            }
            served("WS message " + action + " -> " + code + ("real_name".equals(action)
                    ? " (age " + MiniJson.str(asMap(message.get("data")), "age") + ")" : ""));
            socket.send(MiniJson.obj("action", action, "code", code, "msg", msg, "msg_id", MiniJson.str(message, "msg_id")).text);
        }

        @Override
        public void onClosing(WebSocket socket, int code, String reason) {
            log("WS closed by client: " + code + " " + reason);
            socket.close(1000, null);
        }

        @Override
        public void onClosed(WebSocket socket, int code, String reason) {
            synchronized (onlineSockets) {
                onlineSockets.remove(socket);
            }
        }

        @Override
        public void onFailure(WebSocket socket, Throwable t, Response response) {
            synchronized (onlineSockets) {
                onlineSockets.remove(socket);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> asMap(Object value) {
        return value instanceof Map ? (Map<String, Object>) value : null;
    }

    /**
     * A socket message is signed over its top-level fields, or over those plus the fields of its
     * data object (real_name and the notification receipt sign them flat).
     */
    private boolean messageSignMatches(Map<String, Object> message) {
        if (message == null) {
            return false;
        }
        Map<String, String> flat = WireCodec.newParams();
        for (Map.Entry<String, Object> e : message.entrySet()) {
            if (!(e.getValue() instanceof Map)) {
                flat.put(e.getKey(), MiniJson.str(message, e.getKey()));
            }
        }
        if (WireCodec.signMatches(flat, appKey)) {
            return true;
        }
        Map<String, Object> data = asMap(message.get("data"));
        if (data == null) {
            return false;
        }
        for (String key : data.keySet()) {
            flat.put(key, MiniJson.str(data, key));
        }
        return WireCodec.signMatches(flat, appKey);
    }
}
