/*
 * Names each new thread from a shared counter starting at 1, giving names such as
 * "Device_Info_Task #1", then "#2", across every pool that uses it.
 */
package com.ck.framework.util;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

class NamedThreadFactory implements ThreadFactory {

    private final AtomicInteger threadCount = new AtomicInteger(1);

    NamedThreadFactory() {

    }

    @Override
    public Thread newThread(Runnable r) {
        return new Thread(r, "Device_Info_Task #" + threadCount.getAndIncrement());
    }

}
