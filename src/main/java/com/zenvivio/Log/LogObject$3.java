package com.zenvivio.Log;

class LogObject$3
        implements Runnable
{
    public LogObject logObject;

    // Waits once, then stores pending events and reports the record every ten minutes until interrupted.
    public void run()
    {
        try
        {
            // Catching an interrupt here clears the flag, so it is set again and an interrupt
            // during the 30 s delay stops the loop.
            Thread.sleep(30000L);
        }
        catch (InterruptedException e)
        {
            Thread.currentThread().interrupt();
        }
        while (!Thread.currentThread().isInterrupted())
        {
            LogObject.insertEvents(logObject);
            try
            {
                // 600,000 ms is ten minutes. An interrupt during this wait ends the loop.
                Thread.sleep(600000L);
            }
            catch (InterruptedException e)
            {
                break;
            }
        }
    }
}
