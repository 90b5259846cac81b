package com.zenvivio.liborbwebiot.request;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The one pool that the P2P SDK runs its connect tasks, requests and log uploads on. Queued
 * runnables may be taken back out with remove before they start.
 */
public class ThreadPools {
    private static ThreadPoolExecutor executor;

    public static synchronized ThreadPoolExecutor getExecutor() {
        if (executor == null) {
            int cores = Math.max(4, Runtime.getRuntime().availableProcessors() * 2);
            executor = new ThreadPoolExecutor(cores, cores, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
            executor.allowCoreThreadTimeOut(true);
        }
        return executor;
    }
}
