package com.zenvivio.liborbwebiot.service;

import android.util.Log;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.util.ArrayList;

/**
 * This TCPServer use TCP, not use TCP SSL, socket data exchange has
 * validate the packet format and packet length,
 * but data encryption is not implemented.
 * */

public class SocketServer
{
    private int port;
    private ServerSocket serverSocket = null; // TCP socket server
    private Thread acceptThread = null; // TCP accept connection thread
    private ReceiveListener listener;   // TCP procotol message onDataReceive
    private ArrayList<SocketConnection> connections = new ArrayList<>(); // A List of SocketConnection handling client TCP sockets
    private boolean debug = false; // when it equal true, it will show all TCP debug information in LogCat.
    private String tag;

    /**
     * Returns before the port is bound: binding runs on a separate thread, and a bind failure is
     * only logged.
     */
    public SocketServer(int mPort, ReceiveListener mListener)
    {
        listener = mListener;
        port = mPort;
        tag = "Server " + port;
        startBinding();
    }

    // Socket bind the port
    private void startBinding()
    {
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    serverSocket = new ServerSocket(port);
                    serverSocket.setReuseAddress(true);
                    if (debug)
                        Log.i(tag, "Start server ");
                    startAccepting();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                    Log.e(tag, "Socket server error " + e.getMessage());
                }
            }
        }).start();
    }

    // Socket accept device's connect
    private void startAccepting()
    {
        acceptThread = new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                // A SocketException, such as the server socket being closed, ends accepting. Other
                // IOExceptions are printed and the loop continues.
                while (!Thread.currentThread().isInterrupted())
                {
                    try
                    {
                        Socket socket = serverSocket.accept();
                        // Each SocketConnection starts its own reader thread. The list is written
                        // only by this accept thread.
                        connections.add(new SocketConnection(listener,
                                socket));
                    }
                    catch (SocketException e)
                    {
                        break;
                    }
                    catch (IOException e)
                    {
                        e.printStackTrace();
                    }

                    try
                    {
                        // 10 ms pause between accepts; an interrupt during it stops the loop.
                        Thread.sleep(10);
                    }
                    catch (InterruptedException e)
                    {
                        break;
                    }
                }
            }
        });
        acceptThread.start();
    }

    /**
     * Takes Object so the sender given to onReceiveData can be passed back. Null is ignored; any
     * non-SocketConnection throws ClassCastException.
     */
    public void sendTo(Object con, byte[] buf)
    {
        if (con == null)
            return;
        SocketConnection tmpCon = (SocketConnection) con;
        tmpCon.send(buf);
    }

    /**
     * Called on the connection's reader thread with that SocketConnection as sender.
     */
    public interface ReceiveListener
    {
        void onReceiveData(Object sender, SocketConnection.Packet packet);
    }
}
