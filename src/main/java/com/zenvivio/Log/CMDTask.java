/*
 * Keeps one TCP connection open and exchanges length-prefixed messages over it on worker threads.
 * startConnect spawns a connect thread that opens the socket and fills the shared stream fields.
 * It then starts a send thread, which drains commandQueue one entry at a time, and a receive
 * thread, which loops on readResponse. Both directions frame messages with an 8-byte little-endian
 * header made of a type int and a length int. Sent commands, received text and connection failures
 * are all reported through the one RequestCallback, and stopConnect interrupts the threads and
 * closes and nulls the streams and socket, which ends both loops.
 */
package com.zenvivio.Log;

import android.util.Log;

import com.zenvivio.liborbwebiot.CgiRequestTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class CMDTask
{
    private String tag = "";
    private Socket socket = null;
    private InputStream inputStream = null;
    private OutputStream outputStream = null;
    /**
     * Written by sendCommand on the caller's thread and read by writeNextCommand on the send
     * thread, so each access holds lock.
     */
    private ArrayList<String> commandQueue = new ArrayList<String>();

    /**
     * Holds the text of the most recent type-1 message. readResponse returns its length, so a
     * header of another type returns the previous message's length.
     */
    private String lastResponse = "";

    private Thread connectThread = null;
    private Thread sendThread = null;
    private Thread receiveThread = null;
    /**
     * Being reentrant lets sendTask hold it while writeNextCommand takes it again without
     * deadlocking.
     */
    private Lock lock;

    private CgiRequestTask.RequestCallback callback = null;
    /**
     * Set by the constructor and used by connectTask as the socket port.
     */
    private int commandType = 0;

    // block here waiting for json response
    private int readResponse()
    {
        // Null once stopConnect or an earlier socket error has closed the stream. Returning 0
        // makes the receive loop recheck its exit conditions.
        if (inputStream == null)
        {
            return 0;
        }

        byte[] header = new byte[8];

        int count = 0;
        try
        {
            // With the 3000 ms timeout set in connectTask, a quiet connection throws
            // SocketTimeoutException here and the method returns 0. The receive loop therefore
            // wakes regularly to see an interrupt.
            count = inputStream.read(header);
            // A header split across reads is completed before it is checked.
            while (count > 0 && count < 8)
            {
                int n = inputStream.read(header, count, 8 - count);
                if (n < 0)
                {
                    break;
                }
                count += n;
            }
        }
        catch (SocketTimeoutException e)
        {
            return 0;
        }
        catch (SocketException e)
        {
            // A socket error closes and nulls the stream but falls through instead of returning.
            // count is then 0 or a partial header, so the short-header branch returns -2 and the
            // receive thread stops.
            try {
                inputStream.close();
            } catch (Exception e1) {
            }
            inputStream = null;
        }
        catch (IOException e)
        {
            e.printStackTrace();
            return 0;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return 0;
        }

        // -1 means the stream ended before any header byte. The one-second pause and the negative
        // result make receiveTask exit.
        if (count < 0)
        {
            try
            {
                Thread.sleep(1000L);
            } catch (InterruptedException localInterruptedException1)
            {
            }
            return -1;
        }
        // A header cut short by end of stream or a socket error returns -2, which also ends the
        // receive thread.
        if (count < 8)
        {
            try
            {
                Thread.sleep(1000L);
            } catch (InterruptedException localInterruptedException2)
            {
            }
            return -2;
        }

        // For example, the bytes 01 00 00 00 05 00 00 00 read as type 1 and length 5, so five
        // payload bytes follow.
        ByteBuffer wrapped = ByteBuffer.wrap(header);
        wrapped.order(ByteOrder.LITTLE_ENDIAN);

        int type = wrapped.getInt();
        // Only type 1 carries a payload. Other types return without reading more, so any following
        // bytes are taken as the next header.
        if (type == 1)
        {
            int length = wrapped.getInt();
            if (length <= 0)
            {
                return 0;
            }
            byte[] jsonstr = null;
            try
            {
                ByteArrayOutputStream received = new ByteArrayOutputStream();
                // The payload is read in chunks of at most 4096 bytes until length bytes arrive or
                // the stream ends. A length of 10000, for example, takes at least three reads.
                byte[] chunk = new byte[Math.min(length, 4096)];
                count = 0;
                while (count < length)
                {
                    int n = inputStream.read(chunk, 0, Math.min(chunk.length, length - count));
                    if (n < 0)
                    {
                        break;
                    }
                    received.write(chunk, 0, n);
                    count += n;
                }
                jsonstr = received.toByteArray();
            }
            catch (SocketTimeoutException e)
            {
                return 0;
            }
            catch (SocketException e)
            {
                jsonstr = null;
                try {
                    inputStream.close();
                } catch (Exception e1) {
                }
                inputStream = null;
            }
            catch (IOException e)
            {
                e.printStackTrace();
                return 0;
            }
            catch (Exception e)
            {
                e.printStackTrace();
                return 0;
            }

            // A stream that ends early leaves count short of length. The partial message is logged
            // and dropped.
            if (count != length)
            {
                Log.e(tag, "json length fail " + count + "/" + length);
                return 0;
            }

            // Text after the first NUL is discarded, so a zero-padded payload still yields just
            // the message. Decoding uses the platform default charset.
            String[] strs = (new String(jsonstr)).split("\0");
            lastResponse = strs[0];

            // Empty messages still replace lastResponse but are not reported.
            if (lastResponse != null && lastResponse.length() > 0)
            {
                if (callback != null)
                {
                    callback.onReqComplete(true, lastResponse);
                }
            }
        }
        return lastResponse.length();
    }

    private void writeNextCommand()
    {
        String sendcmd = null;
        byte[] sendbyte = null;
        try
        {
            lock.lock();
            if (commandQueue.size() > 0)
            {
                sendcmd = commandQueue.get(0);
                commandQueue.remove(0);
            }
            // ISO-8859-1 encodes every char as one byte, which is why sendcmd.length() serves as
            // the byte count below.
            sendbyte = sendcmd.getBytes("ISO-8859-1");
            lock.unlock();
        } catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
            lock.unlock();
        }

        if (sendcmd == null)
        {
            return;
        }

        // The frame layout mirrors readResponse: type 1, the payload length, then the bytes. For
        // example, "ab" becomes 10 bytes: 01 00 00 00 02 00 00 00 61 62.
        byte[] mbyte = new byte[sendcmd.length()];
        byte[] rbyte = new byte[8 + sendcmd.length()];
        System.arraycopy(sendbyte, 0, mbyte, 0, sendcmd.length());

        ByteBuffer b = ByteBuffer.wrap(rbyte);
        b.order(ByteOrder.LITTLE_ENDIAN);
        b.putInt(1);
        b.putInt(sendcmd.length());
        b.put(mbyte, 0, sendcmd.length());

        try
        {

            if (outputStream == null)
            {
                if (callback != null)
                {
                    callback.onReqComplete(false, null);
                }
                return;
            }

            outputStream.write(b.array());

            // A successful write reports true with the command text itself, so the callback sees
            // sent commands in the same form as received responses.
            if (callback != null)
            {
                callback.onReqComplete(true, sendcmd);
            }

            // A null input stream means the receive side has failed, so no reply can arrive and a
            // failure is reported after the send.
            if (inputStream == null)
            {
                if (callback != null)
                {
                    callback.onReqComplete(false, null);
                }
            }

        }
        catch (IOException e)
        {
        }
    }

    private void openConnection()
    {
        // connectThread is non-null only while a connect is in progress, so repeated startConnect
        // calls during that time are ignored.
        if (connectThread != null)
        {
            return;
        }
        try
        {
            connectThread = new Thread(connectTask);
            connectThread.start();
        }
        catch (Exception e)
        {
            connectThread = null;
            if (callback != null)
            {
                callback.onReqComplete(false, null);
            }
        }
    }

    private void closeAll()
    {

        // Interrupts come first so the loops see the flag. The streams and socket are nulled
        // afterwards because an interrupt neither unblocks a socket read nor survives a sleep
        // whose InterruptedException is caught.
        if (connectThread != null)
        {
            connectThread.interrupt();
        }
        if (sendThread != null)
        {
            sendThread.interrupt();
        }
        if (receiveThread != null)
        {
            receiveThread.interrupt();
        }
        if (outputStream != null)
        {
            try
            {
                outputStream.close();
            }
            catch (IOException localIOException1)
            {
            }
            outputStream = null;
        }
        if (inputStream != null)
        {
            try
            {
                inputStream.close();
            }
            catch (IOException localIOException2)
            {
            }
            inputStream = null;
        }
        if (socket != null)
        {
            try
            {
                // Only a connected socket is closed, but the reference is dropped either way.
                if (socket.isConnected())
                {
                    socket.close();
                }
            } catch (NullPointerException localNullPointerException)
            {
            }
            catch (IOException localIOException3)
            {
            }
            socket = null;
        }
    }

    private Runnable connectTask = new Runnable()
    {

        @Override
        public void run()
        {
            // This local shadows the field and is published to CMDTask.this.socket only after both
            // streams are obtained.
            Socket socket;
            try
            {
                // The second argument is the port, taken from commandType.
                socket = new Socket("", commandType);

                inputStream = socket.getInputStream();
                outputStream = socket.getOutputStream();
                CMDTask.this.socket = socket;
                CMDTask.this.socket.setKeepAlive(true);
                // The 3000 ms read timeout keeps readResponse from blocking indefinitely, letting
                // the receive loop check its exit conditions.
                CMDTask.this.socket.setSoTimeout(3000);
            }
            catch (Exception e)
            {
                Log.i(tag, "Client open socket fail.");
                connectThread = null;
                if (callback != null)
                {
                    callback.onReqComplete(false, null);
                }
                return;
            }

            // Cleared once connected, so a later startConnect after stopConnect can open a new
            // connection.
            connectThread = null;

            try
            {
                // The send thread starts before the receive thread. If the send thread cannot
                // start, the method returns and the receive thread is never started.
                sendThread = new Thread(sendTask);
                sendThread.start();
            }
            catch (Exception e)
            {
                if (callback != null)
                {
                    callback.onReqComplete(false, null);
                }
                return;
            }

            try
            {
                receiveThread = new Thread(receiveTask);
                receiveThread.start();
            }
            catch (Exception e)
            {
                if (callback != null)
                {
                    callback.onReqComplete(false, null);
                }
                return;
            }

        }
    };

    private Runnable sendTask = new Runnable()
    {
        @Override
        public void run()
        {
            while (true)
            {
                // The loop exits on an interrupt, on a missing or closed socket, or once either
                // stream has been nulled by a read error or closeAll.
                if (Thread.interrupted())
                {
                    return;
                }
                try
                {
                    if (socket == null)
                    {
                        return;
                    }
                    if (socket.isClosed() == true)
                    {
                        return;
                    }
                } catch (Exception localException)
                {
                    return;
                }

                if (inputStream == null || outputStream == null)
                {
                    return;
                }

                // An empty queue is polled again after one second, so a queued command can wait up
                // to that long. An interrupt caught during the sleep clears the flag, leaving the
                // socket and stream checks to stop the loop.
                if (commandQueue == null || commandQueue.size() <= 0)
                {
                    try
                    {
                        Thread.sleep(1000L);
                    } catch (InterruptedException localInterruptedException)
                    {
                    }
                    continue;
                }

                // The lock is held across the whole write, so sendCommand cannot add to the queue
                // while a frame is being sent.
                lock.lock();
                writeNextCommand();
                lock.unlock();
            }
        }
    };

    private Runnable receiveTask = new Runnable()
    {
        @Override
        public void run()
        {
            while (true)
            {
                if (Thread.interrupted())
                {
                    return;
                }
                if (socket == null)
                {
                    return;
                }
                if (socket.isClosed() == true)
                {
                    return;
                }

                if (inputStream == null || outputStream == null)
                {
                    return;
                }

                // block here waiting for data
                int count = readResponse();
                // Only negative results, meaning end of stream or a short header, stop this
                // thread. A 0 from a timeout or a bad payload keeps it reading.
                if (count < 0)
                {
                    return;
                }
            }
        }
    };

    /**
     * The callback is invoked from the connect, send and receive threads rather than from the
     * thread that constructs this object.
     */
    public CMDTask(int ctype, CgiRequestTask.RequestCallback cb)
    {
        commandType = ctype;
        callback = cb;
        lock = new ReentrantLock();
    }

    /**
     * Returns at once, because the socket is opened on the connect thread.
     */
    public void startConnect()
    {
        openConnection();
    }

    public void stopConnect()
    {
        closeAll();
    }

    /**
     * Commands may be queued before the connection is up. The send thread sends them in order, one
     * per loop pass, once it starts.
     */
    public void sendCommand(String cmd)
    {
        lock.lock();
        commandQueue.add(cmd);
        lock.unlock();
    }
}
