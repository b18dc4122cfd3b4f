/*
 * Keeps the list of remembered login accounts as one encrypted JSON string in AppConfig's account
 * data. Each change loads and decrypts the whole list with loadUsers, edits the UserInfo objects
 * in memory, and writes the full list back through saveUsers and toJson; no list is cached between
 * calls. The synchronized methods lock on the class, so one load-edit-save sequence can't
 * interleave with another. Depending on the method, entries are matched by name, by account or by
 * a uid longer than three characters, and getLatestUser ranks them with AccountComparator.
 */
package com.ck.module.account2;

import android.content.Context;
import android.text.TextUtils;

import com.ck.framework.channel.AppConfig;
import com.ck.framework.util.JsonUtil;
import com.ck.framework.util.SecureStringUtils;
import com.ck.module.login.model.UserInfo;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

public class AccountPrefs {
    /**
     * Used as the key for encrypt in toJson and decrypt in parseUsers, so both sides must use the
     * same value for stored data to round-trip.
     */
    public static final String ACCOUNT_KEY = "sys.account.dir";


    /**
     * Serializes the list to the {user:[...]} shape shown below and encrypts the whole string with
     * ACCOUNT_KEY. A null or empty list, or any exception, yields null, and saveUsers stores that
     * null as it is.
     */
    public static String toJson(ArrayList<UserInfo> userInfos) {
        if (userInfos == null || userInfos.size() == 0) {
            return null;
        }
        try {
            // {user:[{uname:"",vname:"",pwd:"",loginTimes:0,lastLoginTime:0,uid:""}]}
            JSONObject jsonData = new JSONObject(); // 最外层
            JSONArray ja = new JSONArray();
            for (int i = 0; i < userInfos.size(); i++) {
                JSONObject jo = new JSONObject();
                jo.put("uname", userInfos.get(i).getAccount());
                jo.put("vname", userInfos.get(i).getName());
                jo.put("pwd", userInfos.get(i).getPwd());
                jo.put("loginTimes", userInfos.get(i).getLoginTimes());
                jo.put("lastLoginTime", userInfos.get(i).getLastLoginTime());
                jo.put("uid", userInfos.get(i).getUid());
                ja.put(jo);
            }
            jsonData.put("user", ja);
            return SecureStringUtils.encrypt(jsonData.toString(), ACCOUNT_KEY);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reads the stored string from AppConfig and decodes it. Returns null when nothing is stored
     * or parsing fails, so every caller here checks for null before use.
     */
    public static synchronized ArrayList<UserInfo> loadUsers(Context context) {
        String userJson = AppConfig.getAccountData(context);
        if (TextUtils.isEmpty(userJson))
            return null;
        ArrayList<UserInfo> users = null;
        try {
            users = parseUsers(userJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return users;
    }

    /**
     * Decrypts with ACCOUNT_KEY, then rebuilds each UserInfo in stored order. uname, vname and pwd
     * are read with getString, which throws JSONException when a key is missing; that exception is
     * caught, and the whole result becomes null rather than a partial list. The other three fields
     * go through JsonUtil helpers.
     */
    public static ArrayList<UserInfo> parseUsers(String user) {
        String userJ = SecureStringUtils.decrypt(user, ACCOUNT_KEY);
        if (TextUtils.isEmpty(userJ))
            return null;
        try {
            JSONObject jsonData = new JSONObject(userJ);
            ArrayList<UserInfo> users = new ArrayList<UserInfo>();
            JSONArray ja = jsonData.getJSONArray("user");
            for (int i = 0; i < ja.length(); i++) {
                JSONObject jd = (JSONObject) ja.get(i);
                UserInfo parsedUser = new UserInfo();
                parsedUser.setAccount(jd.getString("uname"));
                parsedUser.setName(jd.getString("vname"));
                parsedUser.setPwd(jd.getString("pwd"));
                parsedUser.setLoginTimes(JsonUtil.getIntOrZero(jd, "loginTimes"));
                parsedUser.setLastLoginTime(JsonUtil.getLongOrZero(jd, "lastLoginTime"));
                parsedUser.setUid(JsonUtil.getStringOrEmpty(jd, "uid"));
                users.add(parsedUser);
            }
            return users;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Merges user into the stored list and moves it to the front. A stored entry matches when its
     * name equals user's name, or when its uid is non-empty, longer than three characters and
     * equal to user's uid. A match always takes name, uid and account. It takes lastLoginTime and
     * loginTimes only when they are non-zero, and pwd only when it is non-empty, so a partly
     * filled UserInfo keeps the saved values.
     */
    public static synchronized void saveUser(Context context, UserInfo user) {
        if (user == null)
            return;
        ArrayList<UserInfo> users = loadUsers(context);
        boolean flag = false;
        int index = 0;
        if (users == null)
            users = new ArrayList<UserInfo>();
        for (int i = 0; i < users.size(); i++) {
            UserInfo savedUser = users.get(i);
            if (savedUser.getName().equals(user.getName())
                    || !TextUtils.isEmpty(savedUser.getUid()) && savedUser.getUid().equals(user.getUid()) && savedUser.getUid().length() > 3) {
                savedUser.setName(user.getName());
                if (user.getLastLoginTime() != 0) {
                    savedUser.setLastLoginTime(user.getLastLoginTime());
                }
                if (user.getLoginTimes() != 0) {
                    savedUser.setLoginTimes(user.getLoginTimes());
                }
                if (!TextUtils.isEmpty(user.getPwd())) {
                    savedUser.setPwd(user.getPwd());
                }
                savedUser.setUid(user.getUid());
                savedUser.setAccount(user.getAccount());
                // A later match removes the earlier one, so one entry survives. For example, with
                // [A(name x), B, C(name x)] and user named x, A matches at 0. At i=2, C matches, A
                // is removed, and i drops to 1 so the loop skips nothing; index becomes 1, leaving
                // [B, C].
                if (flag) {
                    users.remove(index);
                    i--;
                }
                flag = true;
                index = i;
            }
        }
        // When a match survived, the merged stored entry replaces the argument and is moved to
        // index 0; in the example above the saved list becomes [C, B].
        if (flag) {
            user = users.get(index);
            users.remove(index);
        }
        users.add(0, user);
        saveUsers(context, users);
    }

    /**
     * Overwrites the whole stored string. It is not synchronized itself; the synchronized methods
     * call it while holding the class lock.
     */
    public static void saveUsers(Context context, ArrayList<UserInfo> users) {
        String json = toJson(users);
        AppConfig.setAccountData(context, json);
    }

    /**
     * Stores an empty string, which loadUsers sees through TextUtils.isEmpty, so it then returns
     * null.
     */
    public static void clearUsers(Context context) {
        AppConfig.setAccountData(context, "");
    }

    /**
     * Uses the same match rule and field merge as saveUser but updates every matching entry in
     * place, without removing duplicates or reordering.
     */
    public static synchronized void upsertUser(Context context, UserInfo userInfo) {
        if (userInfo == null)
            return;
        ArrayList<UserInfo> allUsers = loadUsers(context);
        if (null == allUsers) {
            allUsers = new ArrayList<UserInfo>();
        }
        boolean isDuplicated = false;
        for (int i = 0; i < allUsers.size(); i++) {
            UserInfo cachedUserInfo = allUsers.get(i);
            if (cachedUserInfo.getName().equals(userInfo.getName())
                    || !TextUtils.isEmpty(cachedUserInfo.getUid()) && cachedUserInfo.getUid().equals(userInfo.getUid()) && cachedUserInfo.getUid().length() > 3) {
                cachedUserInfo.setName(userInfo.getName());
                if (userInfo.getLastLoginTime() != 0) {
                    cachedUserInfo.setLastLoginTime(userInfo.getLastLoginTime());
                }
                if (userInfo.getLoginTimes() != 0) {
                    cachedUserInfo.setLoginTimes(userInfo.getLoginTimes());
                }
                if (!TextUtils.isEmpty(userInfo.getPwd())) {
                    cachedUserInfo.setPwd(userInfo.getPwd());
                }
                cachedUserInfo.setUid(userInfo.getUid());
                cachedUserInfo.setAccount(userInfo.getAccount());
                isDuplicated = true;
            }
        }
        if (!isDuplicated) {
            // 没有匹配到已缓存的账号时新增到首位
            allUsers.add(0, userInfo);
        }
        saveUsers(context, allUsers);
    }

    /**
     * Sorts a freshly parsed list with AccountComparator, so index 0 holds the entry with the most
     * loginTimes, with ties going to the later lastLoginTime. The sorted order is not saved back.
     */
    public static UserInfo getLatestUser(Context ctx) {
        ArrayList<UserInfo> cachedUsers = loadUsers(ctx);
        if (cachedUsers == null || cachedUsers.size() == 0) {
            return null;
        }
        Collections.sort(cachedUsers, new AccountComparator());
        if (cachedUsers.size() == 0) {
            return null;
        }
        return cachedUsers.get(0);
    }


    /**
     * Drops every entry whose account equals user's account and saves the rest, even when nothing
     * matched. Removing the last entry leaves an empty list, which toJson turns into null before
     * it is stored.
     */
    public static synchronized void removeUser(Context context, UserInfo user) {
        if (user == null)
            return;
        ArrayList<UserInfo> users = loadUsers(context);
        if (users == null || users.size() == 0)
            return;
        ArrayList<UserInfo> newUser = new ArrayList<UserInfo>();
        for (UserInfo u : users) {
            if (!u.getAccount().equals(user.getAccount())) {
                newUser.add(u);
            }
        }
        saveUsers(context, newUser);
    }

    /**
     * Each stored entry is matched first by account, else by name, else by a uid longer than three
     * characters. Every match, not only the first, takes name, account, uid and a non-empty pwd.
     * Login counters and order stay as they are, and an unmatched user is not added. When nothing
     * is stored, users is null and saveUsers receives null.
     */
    public static synchronized void updateUser(Context context, UserInfo user) {
        if (user == null)
            return;
        ArrayList<UserInfo> users = loadUsers(context);
        if (users != null) {
            for (int i = 0; i < users.size(); i++) {
                if (users.get(i).getAccount().equals(user.getAccount())) {
                    users.get(i).setAccount(user.getAccount());
                    users.get(i).setName(user.getName());
                    if (!TextUtils.isEmpty(user.getPwd()))
                        users.get(i).setPwd(user.getPwd());
                    users.get(i).setUid(user.getUid());
                } else if (users.get(i).getName().equals(user.getName())) {
                    users.get(i).setName(user.getName());
                    users.get(i).setAccount(user.getAccount());
                    if (!TextUtils.isEmpty(user.getPwd()))
                        users.get(i).setPwd(user.getPwd());
                    users.get(i).setUid(user.getUid());
                } else {
                    if (!TextUtils.isEmpty(users.get(i).getUid()) && users.get(i).getUid().equals(user.getUid()) && users.get(i).getUid().length() > 3) {
                        users.get(i).setName(user.getName());
                        users.get(i).setAccount(user.getAccount());
                        if (!TextUtils.isEmpty(user.getPwd()))
                            users.get(i).setPwd(user.getPwd());
                        users.get(i).setUid(user.getUid());
                    }
                }
            }
        }
        saveUsers(context, users);
    }

    /**
     * Scans in stored order and returns the first entry whose name equals vname, or null when none
     * matches or nothing is stored.
     */
    public static UserInfo findUserByVname(Context context, String vname) {
        ArrayList<UserInfo> users = loadUsers(context);
        if (users == null || users.size() == 0)
            return null;
        for (int i = 0; i < users.size(); i++) {
            if (users.get(i).getName().equals(vname)) {
                return users.get(i);
            }
        }
        return null;
    }

}
