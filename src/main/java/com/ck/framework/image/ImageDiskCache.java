/*
 * Stores downloaded bitmaps as files named by their cache key, inside an RSImageTemp folder under
 * the app's internal cache directory. LoadRunnable calls saveBitmap after each download.
 * readBitmap, exists and getFileSize resolve the same path, and clear removes the files and then
 * the folder.
 */
package com.ck.framework.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 磁盘缓存模块，负责磁盘存取
 */
class ImageDiskCache{

    final AsyncImageLoader loader;
    private static final String CACHE_DIR_NAME = "RSImageTemp";
    /**
     * 外部存储路径
     */
    private String externalDir;
    /**
     * 内部存储路径
     */
    private String cacheDir = null;

    /**
     * Init the cache directory.
     */
    ImageDiskCache(AsyncImageLoader loader,Context context){
        this.loader = loader;
        externalDir = Environment.getExternalStorageDirectory().getPath();
        cacheDir = context.getCacheDir().getPath();
    }

    Bitmap readBitmap(String imageName) {
        final String filePath = getCacheDirPath() + File.separator + imageName;
        // Returns null when the file is missing or cannot be decoded.
        Bitmap bitMap = BitmapFactory.decodeFile(filePath);
        return bitMap;
    }

    String getCacheDirPath() {
        // All file names are appended to this folder path, for example
        // cacheDir/RSImageTemp/httpacomapng.
        return cacheDir + File.separator + CACHE_DIR_NAME;
    }

    /**
     * Save the bitmap to the internal cache directory.
     * @param imageName, the name of image that differs one target image from others.
     * @param bitmap, the target to save.
     * @throws IOException 写文件失败时抛出
     */
    void saveBitmap(String imageName, Bitmap bitmap) throws IOException {
        // A null bitmap is skipped without creating any file.
        if(bitmap == null)
            return;
        String filePath = getCacheDirPath();
        File file = new File(filePath);
        if (!file.exists()) {
            // mkdir creates only the final folder, so this depends on the app cache directory
            // already existing.
            file.mkdir();
        }
        file = new File(filePath + File.separator + imageName);
        // createNewFile leaves an existing file in place, and the stream below then overwrites its
        // contents.
        file.createNewFile();
        FileOutputStream fos = new FileOutputStream(file);
        // The format follows the key ending. The key "httpacomapng" ends in png and is saved as
        // PNG, while "httpacomajpg" is saved as JPEG at quality 100.
        if(imageName.endsWith("png")){
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }else{
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        }
        // Any write error propagates to the caller as IOException.
        fos.flush();
        fos.close();
    }

    /**
     * Clean all the cache directory.
     */
    public void clear() {
        File file = new File(getCacheDirPath());
        if (!file.exists()) {
            return;
        }
        // Only the folder's direct entries are deleted. The folder itself is removed last, which
        // succeeds only once it is empty.
        if (file.isDirectory()) {
            String[] file_list = file.list();
            for (int i = 0; i < file_list.length; i++) {
                File temp = new File(file, file_list[i]);
                temp.delete();
            }
        }
        file.delete();
    }

    /**
     * Determine whether the target file exists in
     * the internal cache directory.
     *
     * @param imageName
     * @return
     */
    boolean exists(String imageName) {
        String filePath = getCacheDirPath();
        File cacheFile = new File(filePath + File.separator + imageName);
        return cacheFile.exists();
    }

    public long getFileSize(String imageName) {
        File file = new File(getCacheDirPath() + File.separator + imageName);
        // File.length gives 0 when the file does not exist.
        return file.length();
    }
}
