package com.ck.example;

import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * A build of the example game whose sdk_config.ini has one key changed (or removed, with a null
 * value): its packaging lays that file over the game's assets, here as an asset package added to
 * the framework's AssetManager, by reflection, since no public API adds one.
 */
public class ConfiguredGame extends GameActivity {
    private final String key;
    private final String value;
    private AssetManager assets;

    protected ConfiguredGame(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public AssetManager getAssets() {
        if (assets == null) {
            try {
                Properties config = new Properties();
                config.load(super.getAssets().open("sdk_config.ini"));
                if (value == null) {
                    config.remove(key);
                } else {
                    config.setProperty(key, value);
                }
                File build = File.createTempFile("game", ".apk");
                build.deleteOnExit();
                try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(build))) {
                    out.putNextEntry(new ZipEntry("assets/sdk_config.ini"));
                    config.store(out, key);
                }
                Method addAssetPath = AssetManager.class.getMethod("addAssetPath", String.class);
                assets = AssetManager.class.getConstructor().newInstance();
                addAssetPath.invoke(assets, getPackageResourcePath());
                addAssetPath.invoke(assets, build.getPath());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return assets;
    }

    /** The game built without an app_id. */
    public static class WithoutAppId extends ConfiguredGame {
        public WithoutAppId() {
            super("app_id", null);
        }
    }
}
