/*
 * Serves as a pass-through target for an incoming URI. It reads a numeric type parameter from the
 * intent's data string and, when that value is 1, starts this package's launcher activity, which
 * getLauncherActivity looks up through the package manager. Any failure is printed and swallowed,
 * and the activity finishes in every case.
 */
package com.ck.plugin.components;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 通过Scheme Url打开本应用的启动页
 */
public class SchemeUrlActivity extends Activity {

    /**
     * 获取包名对应应用的启动activity名称
     */
    private String getLauncherActivity(String packageName) {
        if (packageName == null) {
            return "";
        }
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setPackage(packageName);
        PackageManager packageManager = getApplication()
                .getPackageManager();
        List<ResolveInfo> apps = packageManager.queryIntentActivities(intent,
                0);
        // The first resolved launcher activity is used; with none, an empty class name is
        // returned.
        if (apps != null && apps.size() != 0) {
            return apps.get(0).activityInfo.name;
        } else {
            return "";
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            Intent intent = getIntent();
            if (intent != null) {
                String intentUriString = intent.getDataString();
                String packageName = getPackageName();
                int type = 0;
                //过滤
                if (intentUriString == null || TextUtils.isEmpty(packageName)) {
                } else {
                    Pattern pattern = Pattern.compile("([^&?]*)");
                    Matcher matcher = pattern.matcher(intentUriString);
                    while (matcher.find()) {
                        String info = matcher.group();
                        if (!info.contains(getPackageName())) {
                            String[] keyValues = info.split("=");
                            if (info.contains("type")) {
                                // The last segment that contains "type" wins; a segment without a
                                // number after "=" throws, and the catch skips the launch.
                                type = Integer.parseInt(keyValues[1]);
                            }
                        }
                    }
                    if (type == 1) {//启动本应用
                        Intent startIntent = new Intent(Intent.ACTION_MAIN);
                        startIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                        startIntent.setClassName(packageName, getLauncherActivity(packageName));
                        startActivity(startIntent);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached on every path, so this screen never stays open.
        finish();
    }
}
