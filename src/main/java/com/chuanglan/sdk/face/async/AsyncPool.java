/*
 * Builds single-worker thread pools with readable thread names, where overflow is logged instead
 * of thrown. The one-argument newSingleThreadExecutor caches its pool in executor and returns that
 * same pool to every caller until it is shut down. The two-argument form builds a new pool on each
 * call.
 */
package com.chuanglan.sdk.face.async;

import com.chuanglan.sdk.face.tools.LogTool;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 *
 * Description:  异步线程池，采用单例，1个核心线程，容量为10
 */
public class AsyncPool {

    public static ExecutorService executor;

    /**
     * 创建一个单例的线程池
     *
     * @param threadName 线程池名称
     */
    public static ExecutorService newSingleThreadExecutor(String threadName) {
        // threadName matters only when a pool is built; a later call with another name gets the
        // existing pool under its first name.
        if (executor == null || executor.isShutdown()) {
            executor = newSingleThreadExecutor(threadName, new LogRejectPolicy());
        }
        return executor;
    }

    /**
     * 创建一个单线程的线程池
     *
     * @param threadName 线程名称
     * @param rejectedExecutionHandler 拒绝策略
     */
    public static ExecutorService newSingleThreadExecutor(String threadName, RejectedExecutionHandler rejectedExecutionHandler) {
        // One task runs and up to QUEUE_CAPACITY wait, so a 12th task submitted while ten are
        // waiting goes to the rejection handler.
        return new ThreadPoolExecutor(1, 1,
                0L, TimeUnit.MILLISECONDS,
                new LinkedBlockingDeque<Runnable>(QUEUE_CAPACITY),
                new NamedThreadFactory(threadName),
                rejectedExecutionHandler);
    }

    /**
     * 自定义线程配置，方便定位线程数、便于log输出
     */
    public static class NamedThreadFactory implements ThreadFactory {

        public final static AtomicInteger poolNumber = new AtomicInteger(1);
        public final AtomicInteger threadNumber = new AtomicInteger(1);
        public final String poolName;

        public NamedThreadFactory(String name) {
            poolName = name;
        }

        @Override
        public Thread newThread(Runnable runnable) {
            // 以下规则：CL-t-poolId-pt-threadId-poolName
            Thread thread = new Thread(new ThreadGroup("CL-SDK"), runnable);
            // poolNumber is static and advances for every thread any factory makes, while
            // threadNumber counts only this factory's threads: factory A's first thread is
            // CL-t-1-pt-1-A, then factory B's first is CL-t-2-pt-1-B.
            thread.setName("CL-t-" + poolNumber.getAndIncrement() + "-" +
                    "pt-" + threadNumber.getAndIncrement() + "-" +
                    poolName);
            LogTool.d("PROCESS_SDK_LOGTAG<-->", "create thread name--> : ", thread.getName());
            return thread;
        }
    }

    /**
     * 自定义拒绝策略：采用Log日志输出
     */
    public static class LogRejectPolicy implements RejectedExecutionHandler {

        @Override
        public void rejectedExecution(Runnable runnable, ThreadPoolExecutor threadPoolExecutor) {
            // Logs without throwing, so execute returns normally and the rejected task is dropped
            // without running.
            LogTool.w("PROCESS_SDK_LOGTAG<-->", "async run--> ", runnable.toString()
                    + " rejected from ", threadPoolExecutor.toString());
        }
    }

    // 线程池队列容量
    public static final int QUEUE_CAPACITY = 10;
}
