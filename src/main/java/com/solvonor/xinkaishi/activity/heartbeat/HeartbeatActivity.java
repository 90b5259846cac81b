/*
 * Wraps a native heartbeat data processor. The constructor stores the communicator and loads the
 * native library. The native methods work on a processor handle (a long) that createDataProcessor
 * returns and the other native calls take back. dataReady forwards each value and time to the
 * communicator, while dataLog and dataProcessProgress have empty bodies.
 */
package com.solvonor.xinkaishi.activity.heartbeat;

import java.nio.ByteBuffer;

import logging.AppLogger;

public class HeartbeatActivity{

    public HeartbeatActivity(RooHearBeatCommunicator _rooHearBeatCommunicator) {
        try {

            // Assigned before the library load, so the communicator is kept even when loading
            // fails and the catch runs.
            rooHearBeatCommunicator = _rooHearBeatCommunicator;

            System.loadLibrary("myLib");

        } catch (UnsatisfiedLinkError e) {
            AppLogger.logger.error("Couldn't load lib: %s _ %s", "mylib", e.getMessage());
        }
    }

    public void dataReady(int data, int timeMillis) {
        rooHearBeatCommunicator.dataReady(data, timeMillis);
    }

    public void dataLog(int data, double startTimeSec, double finishTimeSec) {
    }

    public void dataProcessProgress(int progress) {
    }

    public native long createDataProcessor(ByteBuffer buff);

    public native void processData(long nRef, int dataCount, int totalCount);

    public native long deleteDataProcessor(long nRef);

    public native double[] getHeartbeatIndices(long nRef);

    public interface RooHearBeatCommunicator {
        void dataReady(int data, int timeMillis);
    }

    public RooHearBeatCommunicator rooHearBeatCommunicator;
}
