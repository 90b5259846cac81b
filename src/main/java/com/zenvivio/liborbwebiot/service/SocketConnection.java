package com.zenvivio.liborbwebiot.service;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * This module use TCP, not use TCP SSL, socket data exchange has
 * validate the packet format and packet length,
 * but data encryption is not implemented.
 */

public class SocketConnection
{
    private Socket socket;
    private boolean debug = false;
    private String tag;
    private Thread thread = null;
    private SocketServer.ReceiveListener listener;
    private boolean stopped = false;

    // construct
    public SocketConnection(SocketServer.ReceiveListener mListener, Socket mSocket)
    {
        // Both fields are set before startListening, because the reader thread uses them at once.
        // The listener may fire before the constructor returns.
        listener = mListener;
        socket = mSocket;
        startListening();
    }

    private void startListening()
    {
        tag = "TCPConnect " + socket.getPort();
        if (debug)
            Log.i(tag, "createConnect: " + this.socket.getPort());

        thread = new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                // The loop ends on interrupt or when readPacket returns -1. A rejected header
                // returns 0 and keeps the loop reading.
                while (!Thread.currentThread().isInterrupted())
                {
                    try
                    {
                        // Socket.isConnected stays true after a successful connect even once
                        // closed, so in practice this loop ends through readPacket.
                        if (!socket.isConnected())
                            break;
                    }
                    catch (Exception e) { break; }

                    if (readPacket() == -1)
                        break;
                }

                if (debug)
                    Log.i(tag, "closeConnect");

                if (socket != null && socket.isConnected())
                {
                    try {
                        socket.close();
                    }
                    catch (Exception e) {}
                    socket = null;
                }
                thread = null;
            }
        });
        thread.start();
    }

    // read packet form open socket connected
    private int readPacket()
    {
        byte[] buf = new byte[8];
        InputStream tmpInputStream;
        try
        {
            tmpInputStream = socket.getInputStream();
            // The header is 8 bytes: int type then int length. Reaching end of stream before
            // all 8 bytes arrive ends the connection.
            int headerRead = 0;
            while (headerRead < 8)
            {
                int count = tmpInputStream.read(buf, headerRead, 8 - headerRead);
                if (count == -1)
                    return -1;
                headerRead += count;
            }
        }
        catch (IOException e)
        {
            return -1;
        }

        // Start Read Data
        ByteBuffer buffer = ByteBuffer.wrap(buf);
        buffer.order(ByteOrder.LITTLE_ENDIAN); // header is little-endian
        Packet tmpPacket = new Packet();
        // Example: bytes 01 00 00 00 10 00 00 00 give type 1 and length 16.
        tmpPacket.type = buffer.getInt();
        tmpPacket.length = buffer.getInt();
        // type and data length must has value , if not check it at here.
        if (tmpPacket.type > 0 && tmpPacket.type < 3 &&
                tmpPacket.length > 0)
        {
            // get the data for input stream, growing only with the bytes actually received
            ByteArrayOutputStream received = new ByteArrayOutputStream();
            int readLength = 0;
            try
            {
                // The chunk is the declared length, capped by the receive buffer size, at least 1.
                // For example, length 100000 with a 65536 buffer gives a 65536-byte chunk, so a
                // large declared length allocates nothing up front.
                byte[] chunk = new byte[Math.max(1, Math.min(tmpPacket.length, socket.getReceiveBufferSize()))];
                while (readLength < tmpPacket.length)
                {
                    int count = tmpInputStream.read(chunk, 0, Math.min(chunk.length, tmpPacket.length - readLength));
                    // End of stream mid-payload leaves readLength short. The packet is then
                    // dropped, yet 0 is returned.
                    if (count == -1)
                        break;
                    received.write(chunk, 0, count);
                    readLength += count;
                }
            }
            catch (IOException e)
            {
                tmpPacket.data = null;
                return -1;
            }
            tmpPacket.data = received.toByteArray();

            // validate the data length
            if (readLength == tmpPacket.length)
                listener.onReceiveData(this, tmpPacket);
        }
        return 0;
    }

    /**
     * Writes on the caller's thread; an IOException is printed and not rethrown.
     */
    public void send(byte[] buf)
    {// for  client  write data for server
        try
        {
            Socket tmpSocket = socket;
            if (tmpSocket == null)
                return;
            tmpSocket.getOutputStream().write(buf);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    public class Packet
    {
        public int type;
        public int length;  // payload data length
        public byte data[]; // pay load byte data
    }
}
