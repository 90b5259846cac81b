/*
 * Runs LogObject's queued-line writer loop, which returns only after Release.
 */
package com.zenvivio.Log;

class LogObject$2
        implements Runnable
{
    public LogObject logObject;

    public void run()
    {
        LogObject.flush(logObject);
    }
}
