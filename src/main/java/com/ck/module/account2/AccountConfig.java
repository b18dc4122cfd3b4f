/*
 * The in-memory state of the logged-in session. The login replies fill the user fields (the
 * access token, the encrypted u_info and what it decrypts to) and the real-name state; the account,
 * pay, real-name and online requests read them back. clear() empties everything when the SDK
 * starts or a new login comes in; resetUser() and resetRealName() empty one half each.
 */
package com.ck.module.account2;

public class AccountConfig {

    // The user, as decrypted from u_info.
    public static String uid = "";
    public static String uname = "";
    public static String vname = "";
    public static String openId = "";
    /**
     * The access_token of the login reply, sent with every account request.
     */
    public static String token = "";
    /**
     * u_info as received, still encrypted with the app key.
     */
    public static String uInfo = "";
    /**
     * reg_type of u_info; "3" is a temporary (visitor) account.
     */
    public static String regType = "";
    public static boolean isTempAccount;
    /**
     * bind_info of u_info as JSON text, sent as bind_info to the online socket.
     */
    public static String bindInfo = "";
    public static String bindMobile = "";
    public static String bindIdCard = "";
    /**
     * Set when the user signed in through QQ or WeChat.
     */
    public static boolean thirdPartyLogin;

    // The real-name state of id_card in u_info.
    /**
     * verify_type of id_card: "2" asks the real-name forms for a phone number and an SMS code too.
     */
    public static String verifyType = "";
    public static boolean realNameVerified;
    public static boolean hasAge;
    public static boolean realNameOptional;
    /**
     * The user closed an optional real-name dialog; a later verification clears it.
     */
    public static boolean realNameSkipped;

    // Switches of the user centre and the dialogs.
    public static boolean isRealDevice;
    public static boolean ageCheckEnabled;
    public static boolean bindOptional;
    public static boolean hasRedPacket;
    public static boolean showPendingWebPage;

    public static void clear() {
        resetUser();
        resetRealName();
        hasRedPacket = false;
        showPendingWebPage = false;
    }

    public static void resetUser() {
        uid = "";
        uname = "";
        vname = "";
        openId = "";
        token = "";
        uInfo = "";
        regType = "";
        isTempAccount = false;
        bindInfo = "";
        bindMobile = "";
        bindIdCard = "";
        thirdPartyLogin = false;
    }

    public static void resetRealName() {
        verifyType = "";
        realNameVerified = false;
        hasAge = false;
        realNameOptional = false;
        realNameSkipped = false;
    }
}
