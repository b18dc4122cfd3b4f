/*
 * Keeps only a reference to the bridge page, which run never reads.
 */
package com.ck.module.menu;

/**
 * 空操作
 */
class IdleRunnableOne implements Runnable {
    final PayWebBridge page;

    IdleRunnableOne(PayWebBridge pageRef) {
        page = pageRef;
    }

    public void run() {
    }
}
