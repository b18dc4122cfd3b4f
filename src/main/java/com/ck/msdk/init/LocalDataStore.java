/*
 * Lazily created singleton that keeps the init response in one JSON file inside a fixed folder of
 * the app's internal files directory. Both readData and writeData resolve that file through
 * getDataFile, which creates the folder and an empty file when they are absent, so a first read
 * finds an existing, empty file. writeData passes false to FileUtils, and the response written by
 * CacheWriteTask is the only caller shown.
 */
package com.ck.msdk.init;

import android.content.Context;

import com.ck.open.common.FileUtils;

import java.io.File;

public class LocalDataStore {

    private static final String fileName = "acme_init_data.json";
    private static final String dirName = "acmeSdkData";
    private static volatile LocalDataStore instance;

    private LocalDataStore() {
    }

    /**
     * Checks without a lock first and takes the class lock in createInstance only when no instance
     * exists. There the null test is repeated, so two racing first calls still end up sharing one
     * object.
     */
    public static LocalDataStore getInstance() {
        if (instance == null) {
            return createInstance();
        }
        return instance;
    }

    private static LocalDataStore createInstance() {
        synchronized (LocalDataStore.class) {
            if (instance == null) {
                instance = new LocalDataStore();
            }

            return instance;
        }
    }

    private String getDataDir(Context context) {
        String path = context.getFilesDir() + File.separator + dirName;
        File rootFiole = new File(path);

        try {
            // 判断是否存在，不存在则创建
            if (!rootFiole.exists() && !rootFiole.isFile()) {
                rootFiole.mkdirs();
            }

            path = rootFiole.getAbsolutePath();
        } catch (Exception e) {
            path = null;
            e.printStackTrace();
        }

        return path;
    }


    private File getDataFile(Context context) {
        if (context == null) {
            return null;
        }
        String parentDir = getDataDir(context);
        String path = parentDir + File.separator + fileName;

        File dataFile = new File(path);

        try {
            // createNewFile failures are only printed; the File object is returned either way.
            if (!dataFile.exists()) {
                // 不存在则创建
                dataFile.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return dataFile;
    }

    public String readData(Context context) {
        File file = getDataFile(context);
        return FileUtils.readFile2String(file.getAbsolutePath());
    }

    public boolean writeData(Context context, String data) {
        File file = getDataFile(context);
        return FileUtils.writeFileFromString(file, data, false);
    }
}
