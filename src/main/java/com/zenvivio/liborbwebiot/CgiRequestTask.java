/*
 * Builds length-framed JSON commands, sends them to a service on the loopback address at a
 * configured port, and passes the reply text to a callback. execute starts a worker thread that
 * calls sendRequest, then notifyComplete, which hands the result and the stored response to the
 * RequestCallback taken from CgiRequestParams. sendRequest picks one of the nested request classes
 * by params.commandType. Each request is serialized as a little-endian int 1, a little-endian byte
 * count, then ISO-8859-1 bytes ending in a NUL. The reply has the same 8-byte header, and its
 * payload is read until the announced length has arrived.
 */
package com.zenvivio.liborbwebiot;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

/**
 * Each instance serves one request: params, response and callback are per-instance state, and
 * notifyComplete drops the callback after calling it.
 */
public class CgiRequestTask {
    private final String logTag = "M2M_CGI_REQTask";
    private CgiRequestParams params;
    /**
     * Reply text up to its first NUL byte; it is null if sendRequest fails before any payload
     * arrives, and that value is what the callback receives.
     */
    private String response;
    private RequestCallback callback = null;
    /**
     * Worker started by execute; cleared by clearCallback and again when the worker finishes.
     */
    private Thread thread = null;

    /**
     * Pattern fixed to Locale.US so formatted dates use the same digits and layout whatever the
     * device locale.
     */
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

    /**
     * Called from the worker thread after sendRequest returns; when success is false, rep may be
     * null or hold only part of a reply.
     */
    public interface RequestCallback {
        void onReqComplete(boolean success, String rep);
    }

    /**
     * The callback reference is copied here, so a callback assigned to params later is not seen by
     * this task.
     */
    public CgiRequestTask(CgiRequestParams params) {
        this.params = params;
        this.callback = params.callback;
    }

    /**
     * Backslashes are doubled before quotes are escaped, because the reverse order would double
     * the backslash just added for each quote; for example, a"b\c becomes a\"b\\c. Only these two
     * characters are escaped, and null comes back as null, which String.format prints as the text
     * null.
     */
    private String jsonEscape(String s) {
        if (s == null) {
            return null;
        }
        return s.replace("\\", "\\\\").replace("\"", "\\\"");
    }


    /**
     * Frames caller-supplied text as is, in the layout shared by the request classes below. The
     * string array is one byte longer than the text, so its last byte stays zero as the NUL
     * terminator, and the body adds 8 bytes for the two header ints.
     */
    public class CustomCgiRequest {
        private ByteBuffer buffer;

        public CustomCgiRequest(String content) {
            Log.i("WL", "cust_req : " + content);
            // Sizing by content.length() relies on ISO-8859-1 encoding each char as one byte, so
            // for text within that charset bytes.length equals content.length() and the extra byte
            // remains zero.
            byte[] strBytes = new byte[content.length() + 1];
            byte[] body = new byte[strBytes.length + 8];
            byte[] bytes;

            try {
                bytes = content.getBytes("ISO-8859-1");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                bytes = null;
            }

            System.arraycopy(bytes, 0, strBytes, 0, bytes.length);

            // Wrapping body means the puts write straight into that array; little-endian order
            // applies to both header ints.
            buffer = ByteBuffer.wrap(body);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            buffer.putInt(1);
            buffer.putInt(strBytes.length);
            buffer.put(strBytes, 0, strBytes.length);
        }

        /**
         * Rewinds to position 0 so the whole frame, header included, is copied out; after the
         * constructor's puts the position sits at the end and remaining() would be 0. Repeated
         * calls return the same bytes.
         */
        public byte[] toBytes() {
            buffer.rewind();
            int size;
            size = buffer.remaining();
            byte[] data = new byte[size];
            ZenvivioP2PManager.olog(logTag,"getData " + size);
            buffer.get(data);
            return data;
        }
    }

    /**
     * Fixed liveness command, sent for command type 1100.
     */
    public class TestAliveRequest {
        private ByteBuffer buffer;

        public TestAliveRequest() {
            String cmdStr = "{ \"CMD_ID\":\"TEST_CMD_ALIVE\"}";
            byte[] strBytes = new byte[cmdStr.length() + 1];
            byte[] body = new byte[strBytes.length + 8];
            byte[] bytes;

            try {
                bytes = cmdStr.getBytes("ISO-8859-1");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                bytes = null;
            }

            System.arraycopy(bytes, 0, strBytes, 0, bytes.length);

            buffer = ByteBuffer.wrap(body);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            buffer.putInt(1);
            buffer.putInt(strBytes.length);
            buffer.put(strBytes, 0, strBytes.length);
        }

        public byte[] toBytes() {
            buffer.rewind();
            int size;
            size = buffer.remaining();
            byte[] data = new byte[size];
            ZenvivioP2PManager.olog(logTag,"getData " + size);
            buffer.get(data);
            return data;
        }
    }

    /**
     * Fixed command sent for command type 1000.
     */
    public class DeviceInfoRequest {
        private ByteBuffer buffer;

        public DeviceInfoRequest() {
            String cmdStr = "{\"CMD_ID\":\"DEVICE_INFO_REQ\"}";
            // Example: this text is 28 chars, so strBytes is 29 bytes and the frame is 37 bytes:
            // int 1, int 29, then the 29 bytes.
            byte[] strBytes = new byte[cmdStr.length() + 1];
            byte[] body = new byte[strBytes.length + 8];
            byte[] bytes;

            try {
                bytes = cmdStr.getBytes("ISO-8859-1");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                bytes = null;
            }

            System.arraycopy(bytes, 0, strBytes, 0, bytes.length);

            buffer = ByteBuffer.wrap(body);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            buffer.putInt(1);
            buffer.putInt(strBytes.length);
            buffer.put(strBytes, 0, strBytes.length);
        }

        public byte[] toBytes() {
            buffer.rewind();
            int size;
            size = buffer.remaining();
            byte[] data = new byte[size];
            ZenvivioP2PManager.olog(logTag,"getData " + size);
            buffer.get(data);
            return data;
        }
    }

    /**
     * Fixed command sent for command type 1002.
     */
    public class DeviceQueryRequest {
        private ByteBuffer buffer;

        public DeviceQueryRequest() {
            String cmdStr = "{\"CMD_ID\":\"DEVICE_CGIQUERY_REQ\"}";
            byte[] strBytes = new byte[cmdStr.length() + 1];
            byte[] body = new byte[strBytes.length + 8];
            byte[] bytes;

            try {
                bytes = cmdStr.getBytes("ISO-8859-1");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                bytes = null;
            }

            System.arraycopy(bytes, 0, strBytes, 0, bytes.length);

            buffer = ByteBuffer.wrap(body);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            buffer.putInt(1);
            buffer.putInt(strBytes.length);
            buffer.put(strBytes, 0, strBytes.length);
        }

        public byte[] toBytes() {
            buffer.rewind();
            int size;
            size = buffer.remaining();
            byte[] data = new byte[size];
            ZenvivioP2PManager.olog(logTag,"getData " + size);
            buffer.get(data);
            return data;
        }
    }

    /**
     * Sent for command type 1005; all three values pass through jsonEscape before insertion, so
     * quotes or backslashes in them stay inside their JSON strings.
     */
    public class P2pAuthRequest {
        private ByteBuffer buffer;

        public P2pAuthRequest(String p2pid, String id, String pass) {
            String cmdFormat = "{\"CMD_ID\":\"P2P_USER_PASSWORD_REQ\",\"P2PSERVERID\":\"%s\",\"NAME\":\"%s\",\"PASSWORD\":\"%s\"}";
            String cmdStr = String.format(cmdFormat, jsonEscape(p2pid), jsonEscape(id), jsonEscape(pass));
            // the password is masked in the log
            ZenvivioP2PManager.olog(logTag,"p2pAuth_req " + String.format(cmdFormat, jsonEscape(p2pid), jsonEscape(id), "***"));
            byte[] strBytes = new byte[cmdStr.length() + 1];
            byte[] body = new byte[strBytes.length + 8];
            byte[] bytes;

            try {
                bytes = cmdStr.getBytes("ISO-8859-1");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                bytes = null;
            }

            System.arraycopy(bytes, 0, strBytes, 0, bytes.length);

            buffer = ByteBuffer.wrap(body);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            buffer.putInt(1);
            buffer.putInt(strBytes.length);
            buffer.put(strBytes, 0, strBytes.length);
        }

        public byte[] toBytes() {
            buffer.rewind();
            int size;
            size = buffer.remaining();
            byte[] data = new byte[size];
            ZenvivioP2PManager.olog(logTag,"getData " + size);
            buffer.get(data);
            return data;
        }
    }

    /**
     * Sent for command type 1001; account and pair are inserted verbatim by position, and the
     * whole command, key included, is logged.
     */
    public class DevicePairRequest {
        private ByteBuffer buffer;

        public DevicePairRequest(String account, String pair) {
            String cmdStr = String.format("{\"CMD_ID\":\"DEVICE_PAIR_REQ\", \"ACCOUNT\" : \"%1$s\",\"PAIR_KEY\" : \"%2$s\"}", account, pair);
            ZenvivioP2PManager.olog(logTag,"zenvivio_device_pair_req " + cmdStr);
            byte[] strBytes = new byte[cmdStr.length() + 1];
            byte[] body = new byte[strBytes.length + 8];
            byte[] bytes;

            try {
                bytes = cmdStr.getBytes("ISO-8859-1");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                bytes = null;
            }

            System.arraycopy(bytes, 0, strBytes, 0, bytes.length);

            buffer = ByteBuffer.wrap(body);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            buffer.putInt(1);
            buffer.putInt(strBytes.length);
            buffer.put(strBytes, 0, strBytes.length);
        }

        public byte[] toBytes() {
            buffer.rewind();
            int size;
            size = buffer.remaining();
            byte[] data = new byte[size];
            ZenvivioP2PManager.olog(logTag,"getData " + size);
            buffer.get(data);
            return data;
        }
    }

    /**
     * Sent for command type 1004; the literal newline between fields counts toward the length like
     * any other char.
     */
    public class DeviceRtspInfoRequest {
        private ByteBuffer buffer;

        public DeviceRtspInfoRequest(String account, String pwd) {
            String cmdFormat = "{\"ACCOUNT\":\"%s\",\n\"PWD\":\"%s\",\"CMD_ID\":\"DEVICE_RTSPINFO_QUERY_REQ\"}";
            String cmdStr = String.format(cmdFormat, account, pwd);
            // the password is masked in the log
            ZenvivioP2PManager.olog(logTag,"zenvivio_DeviceRTSPInfoReq_req " + String.format(cmdFormat, account, "***"));
            byte[] strBytes = new byte[cmdStr.length() + 1];
            byte[] body = new byte[strBytes.length + 8];
            byte[] bytes;

            try {
                bytes = cmdStr.getBytes("ISO-8859-1");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                bytes = null;
            }

            System.arraycopy(bytes, 0, strBytes, 0, bytes.length);

            buffer = ByteBuffer.wrap(body);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            buffer.putInt(1);
            buffer.putInt(strBytes.length);
            buffer.put(strBytes, 0, strBytes.length);
        }

        public byte[] toBytes() {
            buffer.rewind();
            int size;
            size = buffer.remaining();
            byte[] data = new byte[size];
            ZenvivioP2PManager.olog(logTag,"getData " + size);
            buffer.get(data);
            return data;
        }
    }

    /**
     * One piece of a firmware file (command 1003): the same frame as the others, a little-endian
     * int 1 and the byte count, then the first size bytes of the chunk.
     */
    public class FileChunkRequest {
        private ByteBuffer buffer;

        /**
         * size, not chunk.length, sets the frame length, so a short read sends only the bytes
         * actually read; chunk must hold at least size bytes.
         */
        public FileChunkRequest(byte[] chunk, int size) {
            buffer = ByteBuffer.wrap(new byte[size + 8]);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            buffer.putInt(1);
            buffer.putInt(size);
            buffer.put(chunk, 0, size);
        }

        /**
         * Same rewind-and-copy as the other request classes, without logging.
         */
        public byte[] toBytes() {
            buffer.rewind();
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            return data;
        }
    }

    /**
     * Runs the whole exchange on the calling thread and returns true only when a non-empty reply
     * text has been stored in response. Any exception, such as a refused connection, a read
     * timeout or too few entries in param, is logged and yields false. param supplies the
     * constructor arguments of the chosen request in order.
     */
    public Boolean sendRequest(String... param) {
        Boolean result = false;
        int bytesRead;
        Socket clientSocket = null;
        DataInputStream inputStream = null;
        OutputStream outputStream = null;
        byte[] byteBuffer;
        byte[] data;

        // The thread is named after the port; port 8080, for example, gives CRT 8080.
        Thread.currentThread().setName("CRT " + params.port);

        ZenvivioP2PManager.olog(logTag,"Connect to " + String.valueOf(params.port));

        try {
            String localHost = "127.0.0.1";
            clientSocket = new Socket(localHost, params.port);
            // Each blocking read waits at most 10000 ms; a silent peer makes read throw
            // SocketTimeoutException, which the catch turns into false.
            clientSocket.setSoTimeout(10000);

            ZenvivioP2PManager.olog(logTag,"Connected: preparing data " + String.valueOf(params.commandType));
            outputStream = clientSocket.getOutputStream();
            inputStream = new DataInputStream(clientSocket.getInputStream());

            byteBuffer = new byte[2048];

            // Types 1001 and 1004 need two param entries, 1005 needs three and 100 needs one; the
            // others take none.
            if (params.commandType == 1000) {
                data = new DeviceInfoRequest().toBytes();
            } else if (params.commandType == 1002) {
                data = new DeviceQueryRequest().toBytes();
            } else if (params.commandType == 1001) {
                data = new DevicePairRequest(param[0], param[1]).toBytes();
            } else if (params.commandType == 1005) {
                data = new P2pAuthRequest(param[0], param[1], param[2]).toBytes();
            } else if (params.commandType == 1004) {
                data = new DeviceRtspInfoRequest(param[0], param[1]).toBytes();
            } else if (params.commandType == 1100) {
                data = new TestAliveRequest().toBytes();
            } else if (params.commandType == 100) {
                data = new CustomCgiRequest(param[0]).toBytes();
                ZenvivioP2PManager.olog(logTag,"send: " + " \n" + param[0]);
            } else if (params.commandType == 1003) {
                // firmware file is sent in chunks below
                data = null;
            } else {
                // Unknown types return before anything is written, and the finally block still
                // closes the socket already opened.
                return false;
            }
            if (params.commandType == 1003) {
                File file = new File(params.filePath);
                InputStream is = new FileInputStream(file);
                // 960-byte chunks (768+192). Example: a 2000-byte file, if each read fills the
                // buffer, goes out as frames of 968, 968 and 88 bytes.
                byte[] chunk = new byte[768+192];

                int trunkSize;

                try {
                    // read returns the count actually read, which can be below 960 before end of
                    // file, and each frame uses that count. An empty file sends no frames, and the
                    // code still waits for a reply.
                    while((trunkSize = is.read(chunk)) != -1) {
                        FileChunkRequest fileChunk = new FileChunkRequest(chunk, trunkSize);
                        byte[] fileChunkBytes = fileChunk.toBytes();
                        outputStream.write(fileChunkBytes, 0, fileChunkBytes.length);
                    }
                } finally {
                    // Closes the file even when a write throws, before the exception reaches the
                    // outer catch.
                    is.close();
                }
            } else {
                outputStream.write(data, 0, data.length);
            }
            // Flushing first puts the complete request on the wire before this thread blocks
            // waiting for the reply.
            outputStream.flush();

            // One read of at most 2048 bytes, which may hold the header and some or all of the
            // payload; -1 when the peer has closed skips the loop and fails the length check
            // below.
            bytesRead = inputStream.read(byteBuffer);
            // A header split across reads is completed first.
            while (bytesRead > 0 && bytesRead < 8) {
                int count = inputStream.read(byteBuffer, bytesRead, 8 - bytesRead);
                // End of stream mid-header leaves bytesRead under 8, which fails below.
                if (count < 0) break;
                bytesRead += count;
            }

            if (bytesRead < 8) {
                Log.v(logTag, "Invalid response length " + String.valueOf(bytesRead));
                return false;
            }

            ByteBuffer bb = ByteBuffer.wrap(byteBuffer);
            bb.order(ByteOrder.LITTLE_ENDIAN);

            // cmd0 is only logged; len is the payload byte count the peer announces.
            int cmd0 = bb.getInt();
            int len = bb.getInt();

            ZenvivioP2PManager.olog(logTag, "recv: " + String.valueOf(bytesRead) + "/" + String.valueOf(len));

            int remaining = len;
            ByteArrayOutputStream payload = new ByteArrayOutputStream();
            // Bytes after the header in the first read begin the payload. Example: with len 3000
            // and a first read of 2048, 2040 payload bytes are taken here and remaining becomes
            // 960.
            if (bytesRead > 8) {
                byte[] strdata = new byte[bytesRead - 8];
                bb.get(strdata);
                payload.write(strdata, 0, strdata.length);
                String str = new String(strdata);
                String[] str_split = str.split("\0");
                // Decoded with the platform default charset and cut at the first NUL; this is the
                // final text when the first read held the whole payload and is replaced below
                // otherwise.
                this.response = str_split[0];

                // If the first read brought more than len payload bytes, remaining goes negative
                // and no further read happens.
                remaining -= bytesRead - 8;
            }

            // The loop stops once len payload bytes have arrived or the peer closes the stream.
            if (remaining > 0) {
                ZenvivioP2PManager.olog(logTag,"reminding:  " + String.valueOf(remaining) + ": " +String.valueOf(len) + "\n" +this.response );

                // Each read asks for at most remaining bytes so it never consumes data past the
                // announced payload; in the example, one read of up to 960 bytes. A read of -1
                // ends the loop with whatever has arrived.
                while (remaining > 0 && (bytesRead=inputStream.read(byteBuffer, 0, Math.min(byteBuffer.length, remaining)))> 0 )
                {
                    // Later pieces are collected as bytes and decoded together with the first
                    // piece once the payload is complete.
                    payload.write(byteBuffer, 0, bytesRead);
                    remaining -= bytesRead;
                }
                // Decoding the whole byte sequence at once keeps a multi-byte character that
                // straddles two reads intact.
                String string = new String(payload.toByteArray());
                int nul = string.indexOf('\0');
                this.response = nul >= 0 ? string.substring(0, nul) : string;
            }

            ZenvivioP2PManager.olog(logTag,"Rep:  " + String.valueOf(cmd0) + ": " +String.valueOf(len) + "\n" +this.response );
            // Empty text, such as a payload whose first byte is NUL, counts as failure.
            if (this.response.length() <= 0) {
                Log.v(logTag, "Invalid json length");
                return false;
            }

            result = true;
        } catch (Exception ex) {
            Log.i(logTag, "Exception: " + ex.toString());
        } finally {
            // Each close has its own try, so a failure closing one stream still lets the other
            // stream and the socket be closed.
            if (inputStream != null) {
                try {
                    ZenvivioP2PManager.olog(logTag,"closing the input");
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (outputStream != null) {
                try {
                    ZenvivioP2PManager.olog(logTag,"closing the output");
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (clientSocket != null) {
                try {
                    ZenvivioP2PManager.olog(logTag,"closing the socket");
                    clientSocket.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return result;
    }

    /**
     * Later notifyComplete calls find no callback and do nothing; the worker reference is dropped
     * without stopping that thread.
     */
    public void clearCallback() {
        this.callback = null;
        if (this.thread != null) {
            this.thread = null;
        }
    }

    /**
     * Invokes the callback with result and whatever response holds, then clears it, so a second
     * call from the same thread finds no callback.
     */
    public void notifyComplete(Boolean result) {
        if (this.callback != null) {
            this.callback.onReqComplete(result, response);
        }

        this.clearCallback();
    }

    /**
     * Returns at once; a new thread is started on each call, and onReqComplete runs on that
     * thread, not on the caller's.
     */
    public void execute(ExecutorService executor, final String... param) {
        this.thread = new Thread(new Runnable() {
            @Override
            public void run() {
                notifyComplete(sendRequest(param));
                thread = null;
            }
        });
        this.thread.start();
    }

}
