/*
 * Runs on the main thread after a failed query and sets PlatformOutlineDialog's body to the
 * built-in tip string, leaving the title untouched.
 */
package com.ck.module.dialog;

import com.ck.framework.util.ResourceUtils;

class OutlineTipsFallbackTask implements Runnable {
    final OutlineTipsCallback owner;
    OutlineTipsFallbackTask(OutlineTipsCallback owner) {
        this.owner = owner;
    }
    @Override
    public void run() {
        this.owner.owner.contentText.setText(ResourceUtils.getStringId("rsdk_verify_tips_content", this.owner.owner.mContext));
    }
}
