/*
 * Runnable with two uses set by constructor. Kind 0 runs syncForKey on the list repository for a
 * key. Kind 1 runs a wrapped task and then releases a semaphore, so a thread waiting on that
 * semaphore proceeds once the task returns.
 */
package com.jalbebex.sdk.smartLiving.thermometer;

import device.BaseConnection;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Semaphore;

public final class SemaphoreTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AWSThermometerListRepository.syncForKey((String) this.first, (AWSThermometerListRepository) this.second);
                return;
            default:
            {
                Runnable task = (Runnable) this.first;
                Semaphore semaphore = (Semaphore) this.second;
                ExecutorService executorService = BaseConnection.executor;
                task.run();
                // Released after the task completes, so each kind-1 run returns one permit.
                semaphore.release();
                return;
            }
        }
    }

    public SemaphoreTask(Runnable task, Semaphore semaphore) {
        this.kind = 1;
        this.first = task;
        this.second = semaphore;
    }

    public SemaphoreTask(String key, AWSThermometerListRepository repository) {
        this.kind = 0;
        this.first = key;
        this.second = repository;
    }
}
