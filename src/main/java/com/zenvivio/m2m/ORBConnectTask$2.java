package com.zenvivio.m2m;

import com.zenvivio.liborbwebiot.request.ThreadPools;

/**
 * Runs startTask on a pool thread instead of through ConnectAsyncTask, with the same state reset
 * and result handling.
 */
class ORBConnectTask$2 implements Runnable {

    public ORBConnectTask task;

    private void resetState(){
        task.mCanceled = false;
        task.startTime = System.currentTimeMillis();
    }

    /**
     * Reports through m2mListener only when startTask returned true, then clears requestRunnable,
     * which also stops the watchdog.
     */
    private void finishRun(Boolean result){
        if(result){
            ORBConnectTask.M2MResultListener tmp = task.m2mListener;
            if (tmp != null) {
                tmp.onComplete(task.mErrorcode);
            }
        }
        ORBConnectTask.logMessageFor(this.task, ORBConnectTask.getLogPrefix(this.task), "Thread finsh ");
        if(null!=ORBConnectTask.getRequestRunnable(this.task)) {
            ThreadPools.getExecutor().remove(ORBConnectTask.getRequestRunnable(this.task));
            ORBConnectTask.setRequestRunnable(this.task, null);
        }
    }

    /**
     * When an object implementing interface <code>Runnable</code> is used
     * to create a thread, starting the thread causes the object's
     * <code>run</code> method to be called in that separately executing
     * thread.
     * <p>
     * The general contract of the method <code>run</code> is that it may
     * take any action whatsoever.
     *
     * @see Thread#run()
     */
    @Override
    public void run() {

        resetState();

        // watchdog: drops the pending request runnable if it is still set after 60 seconds
        new Thread(new Runnable() {
            @Override
            public void run() {
                int timeOut = 60 ;
                while (timeOut>0){
                    timeOut--;
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                    }
                    // Ends the wait once finishRun clears the runnable.
                    if(null== ORBConnectTask.getRequestRunnable(task)) break;
                }
                // After 60 s, asks the executor to drop the runnable but does not set mCanceled,
                // unlike the watchdog in ConnectAsyncTask.
                if(null!= ORBConnectTask.getRequestRunnable(task)){
                    ThreadPools.getExecutor().remove(ORBConnectTask.getRequestRunnable(task));
                    ORBConnectTask.setRequestRunnable(task, null);
                    ORBConnectTask.logMessageFor(task, ORBConnectTask.getLogPrefix(task),"Thread need Interrupted ");
                }
            }
        }).start();

        finishRun(task.startTask());

    }
}
