/*
 * Runnable that captures a context, title and URL and, when run, passes them unchanged to the
 * manager's platform to open a web page; whoever posts it chooses the thread.
 */
package com.ck.msdk.core;

import android.content.Context;

// ----------------------------------------------------------------------
//  OpenWebPageTask
// ----------------------------------------------------------------------

class OpenWebPageTask implements Runnable {

    final MsdkManager          owner;
    final Context              context;
    final String               webTitle;
    final String               webUrl;

    OpenWebPageTask(MsdkManager mgr, Context ctx, String title, String url) {
        owner    = mgr;
        context  = ctx;
        webTitle = title;
        webUrl   = url;
    }

    @Override
    public void run() {
        // owner.platform is read when the task runs, not when it is built, so the platform the
        // manager holds at that moment is used.
        owner.platform.openSdkWebPage(context, webTitle, webUrl);
    }
}
