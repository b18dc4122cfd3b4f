package com.ck.framework.image;

import android.graphics.Bitmap;

/**
 * 返回图片下载后的的状态
 */
public interface ImageLoadCallback {

    /**
     * 资源加载完成之后的回调
     */
    void onLoaded(Bitmap bitmap,String imageUrl);
    
    /**
     * 资源加载出错的回调
     */
    void onError(String errorMessage,String imageUrl);
}
