/*
 * Passes rows read from the record to LogObject's upload when the read succeeded and returned
 * rows.
 */
package com.zenvivio.Log;

import java.util.List;

class LogObject$1
        implements LogRecord.LogCallback
{
    public LogObject logObject;

    public void onRead(boolean success, List<LogPackage> list)
    {
        if ((success) && (list != null) && (list.size() > 0)) {
            LogObject.uploadPackages(logObject, list);
        }
    }
}
