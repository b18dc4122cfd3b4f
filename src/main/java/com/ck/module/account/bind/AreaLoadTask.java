/*
 * Runs the owning page's province loading on a separate thread, which is started by
 * AreaClickListener.
 */
package com.ck.module.account.bind;

class AreaLoadTask implements Runnable {
    final AreaClickListener owner;
    AreaLoadTask(AreaClickListener areaClickListener) {
        owner = areaClickListener;
    }

    public void run() {
        owner.owner.loadProvinces();
    }
}
