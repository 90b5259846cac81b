/*
 * Resolves a host name on its own thread and keeps only its IPv4 addresses, as text. Start the
 * thread and wait for it, or use the quaryCB callback, before calling getIP or getIPs; both return
 * null until a lookup stores results.
 */
package com.zenvivio.m2m;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

public class DNSLookupThread extends Thread
{
    private String defaultIp = null;
    private String host;
    private List<String> ips = null;

    private boolean finished = false;
    private quaryCB callback= null;

    public DNSLookupThread(String host)
    {
        this.host = host;
    }

    public DNSLookupThread(String host, quaryCB callback)
    {
        this.host = host;
        this.callback = callback;
    }

    /**
     * Replaces ips with a fresh list even when addresses is null, so a resolved host with no IPv4
     * entries yields an empty list, not null.
     */
    private synchronized void storeAddresses(InetAddress[] addresses)
    {
        ips = new ArrayList<String>();
        if(addresses == null)
            return;

        for (InetAddress address : addresses)
            if (address instanceof Inet4Address)
                ips.add(address.getHostAddress());
    }

    public synchronized String getIP()
    {
        if( ips!=null && ips.size() > 0)
            return ips.get(0);
        else
            return defaultIp;
    }

    public synchronized List<String> getIPs()
    {
        return this.ips;
    }

    @Override
    public void run()
    {
        InetAddress[] addresses;
        try
        {
            addresses = InetAddress.getAllByName(host);
            storeAddresses(addresses);
        }
        catch (UnknownHostException e) { }

        // After an UnknownHostException ips stays null, so the callback receives null.
        if(callback!=null)
            callback.onDone(this.ips);
    }

    public interface quaryCB
    {
        void onDone(List<String> ips);
    }
}
