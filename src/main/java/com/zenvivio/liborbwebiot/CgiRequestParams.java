/*
 * Carries the inputs of one CgiRequestTask: command number, local port, file path and result
 * callback.
 */
package com.zenvivio.liborbwebiot;

public class CgiRequestParams {
    public int commandType;
    public int port;
    public String filePath;
    public CgiRequestTask.RequestCallback callback;
}
