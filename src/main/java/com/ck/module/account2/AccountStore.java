/*
 * Stores registered accounts and a single visitor account, each in two places: an encrypted file
 * in a hidden directory on external storage, and an AppConfig string. Writes go to both copies.
 * Reads try the file first and fall back to AppConfig when the file is missing, unreadable or
 * empty. Storage uses two layers: pwd and uid inside the JSON are encrypted with the config file's
 * name as key, and the whole JSON string is then encrypted with SDK_DIR_NAME. Registered entries
 * parse with visitor set to false and the visitor entry with it set to true.
 */
package com.ck.module.account2;

import android.Manifest;
import android.content.Context;
import android.text.TextUtils;

import com.ck.framework.channel.AppConfig;
import com.ck.framework.util.JsonUtil;
import com.ck.framework.util.SecureStringUtils;
import com.ck.module.login.model.UserInfo;
import com.ck.open.common.SDCardUtils;
import com.ck.plugin.permission.RsdkPermissions;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AccountStore {
    /**
     * Appended to the SD card path as the directory name, and also used as the outer encryption
     * key for file content and AppConfig values.
     */
    public static final String SDK_DIR_NAME = ".com.example.sdk";
    public static final String SYS_CONFIG_FILE = "sys.config";
    public static final String VISITOR_CONFIG_FILE = "visitor.config";
    /**
     * Appended to both file names, giving sys.config.100 and visitor.config.100. Those names are
     * also the inner keys for pwd and uid, so changing this value points at new files and changes
     * the field key.
     */
    public static final String VERSION = "100";


    /**
     * Returns the config file under the SD card path plus SDK_DIR_NAME. Returns null without
     * WRITE_EXTERNAL_STORAGE permission, without an SD card path, or on failure. It creates the
     * directory (one level, through mkdir) and an empty file when they are absent, so a read on a
     * fresh device leaves an empty file behind.
     */
    private static File getConfigFile(Context context, String configFile) {
        if (!RsdkPermissions.hasPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE))
            return null;

        //如果不存在sdcard目录
        String path = SDCardUtils.getSDCardPath();
        if (!TextUtils.isEmpty(path)) {
            path = path + SDK_DIR_NAME;
        } else {
            return null;
        }
        try {
            File destDir = new File(path);
            if (!destDir.exists()) {
                destDir.mkdir();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        try {
            path = path + File.separator + configFile;
            File f = new File(path);
            if (!f.exists()) {
                f.createNewFile();
            }
            return f;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String getVisitorConfigName() {
        return VISITOR_CONFIG_FILE + "." + VERSION;
    }

    /**
     * context is not used; the result is always sys.config.100.
     */
    public static String getSysConfigName(Context context) {
        return SYS_CONFIG_FILE + "." + VERSION;
    }

    /**
     * Builds the {user:[...]} JSON with pwd and uid each encrypted using ss; unlike AccountPrefs,
     * it stores no login counters. Returns null for a null or empty list or on an exception.
     */
    private static String encodeUsers(ArrayList<UserInfo> users, String ss) {
        if (users == null || users.size() == 0) {
            return null;
        }
        try {
            // {user:[{uname:"",vname:"",pwd:"",uid:""},{uname:"",vname:"",pwd:"",uid:""}]}
            JSONObject jsonData = new JSONObject(); // 最外层
            JSONArray ja = new JSONArray();
            for (int i = 0; i < users.size(); i++) {
                JSONObject jo = new JSONObject();
                jo.put("uname", users.get(i).getAccount());
                jo.put("vname", users.get(i).getName());
                jo.put("pwd", SecureStringUtils.encrypt(users.get(i).getPwd(), ss));
                jo.put("uid", SecureStringUtils.encrypt(users.get(i).getUid(), ss));
                ja.put(jo);
            }
            jsonData.put("user", ja);
            return jsonData.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Never returns null. File content wins when it yields at least one user; otherwise the
     * AppConfig copy is decrypted with SDK_DIR_NAME and parsed, and any miss ends in a new empty
     * list. saveUser, removeUser and loadAllUsers loop over the result without a null check.
     */
    public static ArrayList<UserInfo> loadUsers(Context context) {
        ArrayList<UserInfo> users = readUsersFile(context);
        if (users != null && !users.isEmpty()) {
            return users;
        } else {
            String sysConfig = AppConfig.getSysConfig(context);
            if (!TextUtils.isEmpty(sysConfig)) {
                sysConfig = SecureStringUtils.decrypt(sysConfig, SDK_DIR_NAME);
                if (!TextUtils.isEmpty(sysConfig)) {
                    users = parseUsers(sysConfig, getSysConfigName(context));
                }
            }
            if (users == null || users.isEmpty()) {
                users = new ArrayList<UserInfo>();
            }
            return users;
        }
    }

    /**
     * Reverses encodeUsers for registered accounts. A missing uid is read through getStringOrEmpty
     * before decryption, while a missing uname, vname or pwd throws, and the whole result then
     * becomes null.
     */
    private static ArrayList<UserInfo> parseUsers(String user, String ss) {
        if (TextUtils.isEmpty(user))
            return null;
        try {
            JSONObject jsonData = new JSONObject(user);
            ArrayList<UserInfo> users = new ArrayList<UserInfo>();
            JSONArray ja = jsonData.getJSONArray("user");
            for (int i = 0; i < ja.length(); i++) {
                JSONObject jd = (JSONObject) ja.get(i);
                UserInfo parsedUser = new UserInfo();
                parsedUser.setAccount(jd.getString("uname"));
                parsedUser.setName(jd.getString("vname"));
                parsedUser.setPwd(SecureStringUtils.decrypt(jd.getString("pwd"), ss));
                parsedUser.setUid(SecureStringUtils.decrypt(JsonUtil.getStringOrEmpty(jd, "uid"), ss));
                parsedUser.setVisitor(false);
                users.add(parsedUser);
            }
            return users;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Matches as AccountPrefs.saveUser does, by equal name or by an equal uid longer than three
     * characters. Here, though, account is replaced only when it is non-empty. Earlier duplicates
     * are merged in place rather than removed, and only the last match moves to the front. With no
     * match, user itself is inserted at index 0.
     */
    public static void saveUser(Context context, UserInfo user) {
        if (user == null)
            return;
        ArrayList<UserInfo> users = loadUsers(context);
        boolean flag = false;
        int index = 0;
        for (int i = 0; i < users.size(); i++) {
            UserInfo savedUser = users.get(i);
            if (savedUser.getName().equals(user.getName())
                    || !TextUtils.isEmpty(savedUser.getUid()) && savedUser.getUid().equals(user.getUid()) && savedUser.getUid().length() > 3) {
                savedUser.setName(user.getName());
                if (!TextUtils.isEmpty(user.getPwd())) {
                    savedUser.setPwd(user.getPwd());
                }
                savedUser.setUid(user.getUid());
                if (!TextUtils.isEmpty(user.getAccount())) {
                    savedUser.setAccount(user.getAccount());
                }
                flag = true;
                index = i;
            }
        }
        if (flag) {
            user = users.get(index);
            users.remove(index);
        }
        users.add(0, user);
        // Both the file and the AppConfig copy are written from the same list. When getConfigFile
        // returns null, the file write is skipped and only AppConfig is updated.
        writeUsers(context, users);
        String res = SecureStringUtils.encrypt(encodeUsers(users, getSysConfigName(context)), SDK_DIR_NAME);
        AppConfig.setSysConfig(context, res);
    }


    /**
     * Opens the sys config file with append set to false, which truncates it, then writes the
     * doubly encrypted list. When encodeUsers returns null for an empty list, nothing is written
     * and the file stays empty, which readUsersFile reports as null. close is called again in
     * finally for the exception path; closing an already closed Writer has no effect.
     */
    private static void writeUsers(Context context, ArrayList<UserInfo> users) {
        FileWriter fileWriter = null;
        try {
            File file = getConfigFile(context, getSysConfigName(context));
            if (file != null && file.exists()) {
                fileWriter = new FileWriter(file.getAbsolutePath(), false);
                String content = encodeUsers(users, getSysConfigName(context));
                if (!TextUtils.isEmpty(content)) {
                    content = SecureStringUtils.encrypt(content, SDK_DIR_NAME);
                    fileWriter.write(content);
                }
                fileWriter.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fileWriter != null) {
                try {
                    fileWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Has the same JSON shape and field encryption as encodeUsers; it is used only for the visitor
     * file and the visitor AppConfig value.
     */
    private static String encodeUsersAlt(ArrayList<UserInfo> users, String ss) {
        String result = null;
        try {
            if (users != null && users.size() > 0) {
                JSONObject jo = new JSONObject();
                JSONArray ja = new JSONArray();
                for (int i = 0; i < users.size(); i++) {
                    JSONObject jd = new JSONObject();
                    jd.put("uname", users.get(i).getAccount());
                    jd.put("vname", users.get(i).getName());
                    jd.put("pwd", SecureStringUtils.encrypt(users.get(i).getPwd(), ss));
                    jd.put("uid", SecureStringUtils.encrypt(users.get(i).getUid(), ss));
                    ja.put(jd);
                }
                jo.put("user", ja);
                result = jo.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * Parses as parseUsers does, but marks each entry as a visitor.
     */
    private static ArrayList<UserInfo> parseUsersAlt(String user, String ss) {
        if (TextUtils.isEmpty(user))
            return null;
        try {
            JSONObject jo = new JSONObject(user);
            ArrayList<UserInfo> users = new ArrayList<UserInfo>();
            JSONArray ja = jo.getJSONArray("user");
            for (int i = 0; i < ja.length(); i++) {
                JSONObject jd = (JSONObject) ja.get(i);
                UserInfo parsedUser = new UserInfo();
                parsedUser.setAccount(jd.getString("uname"));
                parsedUser.setName(jd.getString("vname"));
                parsedUser.setPwd(SecureStringUtils.decrypt(jd.getString("pwd"), ss));
                parsedUser.setUid(SecureStringUtils.decrypt(JsonUtil.getStringOrEmpty(jd, "uid"), ss));
                parsedUser.setVisitor(true);
                users.add(parsedUser);
            }
            return users;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Keeps every entry whose account differs from user's and rewrites both copies. Removing the
     * last account leaves an empty file, so later loads fall back to the AppConfig value.
     */
    public static void removeUser(Context context, UserInfo user) {
        if (user == null)
            return;
        ArrayList<UserInfo> users = loadUsers(context);
        ArrayList<UserInfo> newUser = new ArrayList<UserInfo>();
        for (UserInfo u : users) {
            if (!u.getAccount().equals(user.getAccount())) {
                newUser.add(u);
            }
        }
        writeUsers(context, newUser);
        String res = SecureStringUtils.encrypt(encodeUsers(newUser, getSysConfigName(context)), SDK_DIR_NAME);
        AppConfig.setSysConfig(context, res);
    }


    /**
     * Deletes the file and empties the AppConfig copy, after which loadUsers returns an empty
     * list.
     */
    public static void clearUsers(Context context) {
        deleteSysFile(context);
        AppConfig.setSysConfig(context, "");
    }


    /**
     * Each entry is matched by account, else by name, else by a uid longer than three characters.
     * Every match takes name, account, uid and a non-empty pwd. Unmatched users are not added, and
     * order is kept. Both copies are rewritten even when nothing changed.
     */
    public static void updateUser(Context context, UserInfo user) {
        if (user == null)
            return;
        ArrayList<UserInfo> users = loadUsers(context);
        if (users != null) {
            for (int i = 0; i < users.size(); i++) {
                if (users.get(i).getAccount().equals(user.getAccount())) {
                    users.get(i).setAccount(user.getAccount());
                    users.get(i).setName(user.getName());
                    if (!TextUtils.isEmpty(user.getPwd())) {
                        users.get(i).setPwd(user.getPwd());
                    }
                    users.get(i).setUid(user.getUid());
                } else if (users.get(i).getName().equals(user.getName())) {
                    users.get(i).setName(user.getName());
                    users.get(i).setAccount(user.getAccount());
                    if (!TextUtils.isEmpty(user.getPwd())) {
                        users.get(i).setPwd(user.getPwd());
                    }
                    users.get(i).setUid(user.getUid());
                } else {
                    if (!TextUtils.isEmpty(users.get(i).getUid()) && users.get(i).getUid().equals(user.getUid()) && users.get(i).getUid().length() > 3) {
                        users.get(i).setName(user.getName());
                        users.get(i).setAccount(user.getAccount());
                        if (!TextUtils.isEmpty(user.getPwd())) {
                            users.get(i).setPwd(user.getPwd());
                        }
                        users.get(i).setUid(user.getUid());
                    }
                }
            }
        }
        writeUsers(context, users);

        String res = SecureStringUtils.encrypt(encodeUsers(users, getSysConfigName(context)), SDK_DIR_NAME);
        AppConfig.setSysConfig(context, res);
    }


    /**
     * Returns the first visitor entry, read from the visitor file or else from the decrypted
     * AppConfig visitor value, or null when neither yields one. Registered accounts are never
     * consulted.
     */
    public static UserInfo getCurrentUser(Context context) {
        ArrayList<UserInfo> users = readVisitorFile(context);
        if (users == null || users.isEmpty()) {
            String visitorConfig = AppConfig.getVisitorConfig(context);
            if (!TextUtils.isEmpty(visitorConfig)) {
                visitorConfig = SecureStringUtils.decrypt(visitorConfig, SDK_DIR_NAME);
                if (!TextUtils.isEmpty(visitorConfig)) {
                    users = parseUsersAlt(visitorConfig, getVisitorConfigName());
                }
            }
            if (users == null || users.isEmpty()) {
                return null;
            }
        }
        return users.get(0);
    }


    /**
     * Replaces the single stored visitor in both copies; any previous visitor is discarded, not
     * merged.
     */
    public static void saveVisitor(Context context, UserInfo user) {
        if (user == null)
            return;
        writeVisitor(context, user);
        AppConfig.setVisitorConfig(context, "");
        ArrayList<UserInfo> userInfos = new ArrayList<>();
        userInfos.add(user);
        String res = SecureStringUtils.encrypt(encodeUsersAlt(userInfos, getVisitorConfigName()), SDK_DIR_NAME);
        AppConfig.setVisitorConfig(context, res);
    }


    public static void clearVisitor(Context context) {
        deleteVisitorFile(context);
        AppConfig.setVisitorConfig(context, "");
    }


    /**
     * Deletes the visitor file first, then getConfigFile recreates it empty before the new visitor
     * is written, so the file holds only this one entry.
     */
    private static void writeVisitor(Context context, UserInfo user) {
        if (user == null)
            return;
        deleteVisitorFile(context);
        ArrayList<UserInfo> userInfos = new ArrayList<>();
        userInfos.add(user);

        FileWriter fileWriter = null;
        try {
            File file = getConfigFile(context, getVisitorConfigName());
            if (file != null && file.exists()) {
                fileWriter = new FileWriter(file.getAbsolutePath(), false);
                String conent = encodeUsersAlt(userInfos, getVisitorConfigName());
                if (!TextUtils.isEmpty(conent)) {
                    conent = SecureStringUtils.encrypt(conent, SDK_DIR_NAME);
                    fileWriter.write(conent);
                }
                fileWriter.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fileWriter != null) {
                try {
                    fileWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Appends the visitor, if there is one, after the registered accounts. The list comes from
     * loadUsers, so it is never null, and changing it leaves storage untouched.
     */
    public static ArrayList<UserInfo> loadAllUsers(Context context) {
        ArrayList<UserInfo> users = loadUsers(context);
        UserInfo visitorInfo = getCurrentUser(context);
        if (visitorInfo != null)
            users.add(visitorInfo);
        return users;
    }

    /**
     * Clears registered accounts and then the visitor; each step empties both its file and its
     * AppConfig value.
     */
    public static void clearAll(Context context) {
        clearUsers(context);
        clearVisitor(context);
    }


    /**
     * Reads the whole sys config file, joining its lines with no newline between them. Returns
     * null when the file can't be obtained, is empty, or fails to decrypt or parse, and any of
     * these makes loadUsers fall back to AppConfig.
     */
    private static ArrayList<UserInfo> readUsersFile(Context context) {
        File file = getConfigFile(context, getSysConfigName(context));
        if (file == null || !file.exists()) {
            return null;
        }

        BufferedReader br = null;
        String readCon = "";
        try {
            br = new BufferedReader(new FileReader(file));
            String read;
            while ((read = br.readLine()) != null) {
                readCon += read;
            }
            br.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (TextUtils.isEmpty(readCon))
            return null;

        ArrayList<UserInfo> users = null;
        try {
            readCon = SecureStringUtils.decrypt(readCon, SDK_DIR_NAME);
            users = parseUsers(readCon, getSysConfigName(context));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return users;
    }


    /**
     * getConfigFile creates the file when it is missing, so here it is created and then deleted.
     * Without permission or an SD card path, nothing happens.
     */
    private static void deleteSysFile(Context context) {
        File file = getConfigFile(context, getSysConfigName(context));
        if (file != null) {
            try {
                if (file.exists()) {
                    file.delete();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Applies the same read and decode steps as readUsersFile to the visitor file, parsing with
     * parseUsersAlt.
     */
    private static ArrayList<UserInfo> readVisitorFile(Context context) {
        File file = getConfigFile(context, getVisitorConfigName());
        if (file == null || !file.exists()) {
            return null;
        }

        BufferedReader br = null;
        String readCon = "";
        try {
            br = new BufferedReader(new FileReader(file));
            String read;
            while ((read = br.readLine()) != null) {
                readCon += read;
            }
            br.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (TextUtils.isEmpty(readCon))
            return null;
        ArrayList<UserInfo> users = null;
        try {
            readCon = SecureStringUtils.decrypt(readCon, SDK_DIR_NAME);
            users = parseUsersAlt(readCon, getVisitorConfigName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return users;
    }

    /**
     * Works as deleteSysFile does, but on the visitor file; writeVisitor calls it to clear the old
     * content before writing.
     */
    private static void deleteVisitorFile(Context context) {
        File file = getConfigFile(context, getVisitorConfigName());
        if (file != null) {
            try {
                if (file.exists()) {
                    file.delete();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
