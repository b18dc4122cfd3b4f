/*
 * Provides process-wide pools for background work: a fixed pool of three threads for one-off tasks
 * and a scheduled pool of three threads for repeating ones. Both pools are created together inside
 * the first getInstance call and share one NamedThreadFactory, so getInstance must run before
 * submit, execute or scheduleAtFixedRate. Each method ignores null tasks, and when submission
 * throws it prints the exception instead of passing it on.
 */
package com.ck.framework.util;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * 线程池单例。
 */
public class ThreadPoolManager {

    // 线程池主体
    private volatile static ExecutorService executor;
    private volatile static ScheduledExecutorService scheduledExecutor;

    private volatile static ThreadPoolManager instance;

    private static final ThreadFactory threadFactory = new NamedThreadFactory();

    public static ThreadPoolManager getInstance() {
        if (instance == null) {
            synchronized (ThreadPoolManager.class) {
                // The second null test stops two threads that both passed the first test from each
                // creating a set of pools.
                if (instance == null) {
                    instance = new ThreadPoolManager();
                    executor = Executors.newFixedThreadPool(3, threadFactory);
                    scheduledExecutor = Executors.newScheduledThreadPool(3, threadFactory);
                }
            }
        }
        return instance;
    }

    /**
     * 提交任务并返回Future。
     */
    public <T> Future<T> submit(Callable<T> callable) {
        if (callable != null) {
            try {
                return executor.submit(callable);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Null comes back both for a null callable and when submission throws, so callers must
        // check before calling get.
        return null;
    }

    /**
     * 异步。
     */
    public void execute(Runnable runnable) {
        if (runnable != null) {
            try {
                executor.execute(runnable);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 定时任务一。
     * @param command Runnable。
     * @param initialDelay 首次延迟时长。
     * @param period 周期性时长。
     * @param unit 时间单位。
     */
    public void scheduleAtFixedRate(Runnable command, long initialDelay, long period, TimeUnit unit) {
        if (command != null) {
            try {
                // The returned ScheduledFuture is discarded, so a task scheduled here cannot be
                // cancelled through this class.
                scheduledExecutor.scheduleAtFixedRate(command, initialDelay, period, unit);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
