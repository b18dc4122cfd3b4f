package com.ck.plugin.components;

import android.support.v4.content.FileProvider;

public class RastarInstallFileProvider extends FileProvider {
    //File provider for file sharing.
}
