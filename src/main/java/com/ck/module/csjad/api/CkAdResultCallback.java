/*
 * Receives ad outcomes in two stages: one result for loading, then results raised while the shown
 * ad runs.
 */
package com.ck.module.csjad.api;

public interface CkAdResultCallback {
    /**
     * 获取广告加载结果
     *
     * @param result
     */
    void onLoadAdResult(CSJAdResult result);

    /**
     * 获取广告在展示后生命周期的结果
     *
     * @param result
     */
    void onAdLifeResult(CSJLifeAdResult result);


}
