package com.zenvivio.liborbwebiot;

import java.util.HashMap;

/**
 * The camera's answer to the RTSP info request (command 1004): the live URL of each channel.
 */
public class CGIRtspInfo {
    public int MAX_Channels;
    public int STATUS;
    public HashMap<Integer, String> AliveUrls = new HashMap<>();
}
