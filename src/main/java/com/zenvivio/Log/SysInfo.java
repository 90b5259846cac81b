package com.zenvivio.Log;

/**
 * System information that LogObject holds a slot for; nothing reads or fills it yet.
 */
class SysInfo {
}
