/*
 * Pairs a tagged connection task with a retry counter that starts at zero.
 */
package com.zenvivio.m2m;

public class PendingTaskEntry {
    public final String tag;
    public final ORBConnectTask task;
    public int retryCount;

    public PendingTaskEntry(String tag, ORBConnectTask task) {
        this.tag = tag;
        this.task = task;
        this.retryCount = 0;
    }
}
