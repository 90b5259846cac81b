/*
 * Static helpers for a Wi-Fi device flow: comparing version strings, formatting an int-packed IPv4
 * address, reading the current SSID, formatting the local GMT offset and parsing a device list
 * from XML. In the XML path, parseDeviceList hands the parser to readDevices, which passes known
 * leaves to readText and all other elements to skipElement. Each of these three starts on a
 * START_TAG and leaves the parser on its matching END_TAG.
 */
package app.support2;

import android.app.Application;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.util.Xml;

import app.image.TextAppendUtil;

import com.jalbebex.sdk.discover.RemoteDevice;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.ByteOrder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import logging.AppLogger;

public class NetworkUtils {

    /**
     * True only when both strings have at least eight characters and their first eight, with dots
     * removed, parse as integers and the first is smaller; for example "01.02.03" versus
     * "01.02.10" compares 10203 with 10210. Every other case returns false.
     */
    public static boolean isOlderVersion(String wifiVer, String productVer) {
        if (TextUtils.isEmpty(wifiVer) || TextUtils.isEmpty(productVer)) {
            return false;
        }

        // Trim wifiVer
        try {
            // Shorter strings throw StringIndexOutOfBoundsException, and leftover non-digits throw
            // NumberFormatException; both are caught below.
            wifiVer = wifiVer.substring(0, 8);
            productVer = productVer.substring(0, 8);
            wifiVer = wifiVer.replace(".", "");
            productVer = productVer.replace(".", "");
            int version = Integer.valueOf(wifiVer);
            int productver = Integer.valueOf(productVer);
            return version < productver;
        } catch (NumberFormatException | IndexOutOfBoundsException e) {
            //suppress
        }

        return false;
    }

    /**
     * On little-endian platforms the bytes are reversed so the int's lowest byte becomes the first
     * octet.
     */
    public static String intToIpAddress(int ip) {
        byte[] ipAddress = BigInteger.valueOf(
                ByteOrder.nativeOrder().equals(ByteOrder.LITTLE_ENDIAN) ? Integer.reverseBytes(ip) :
                        ip
        ).toByteArray(); // reverse the byte order on little endian platforms

        // When getByAddress rejects the array, which it does for any length other than 4 or 16,
        // the fixed fallback below is returned.
        String ipAddressStr = "";
        try {
            ipAddressStr = InetAddress.getByAddress(ipAddress).getHostAddress();
        } catch (UnknownHostException ex) {
            AppLogger.writer.e("Unable to get host address.");
            ipAddressStr = "192.168.193.1";
        }

        return ipAddressStr;
    }

    public static String getWifiSsid(Application mContext) {
        final WifiManager wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        final WifiInfo info = wifiManager.getConnectionInfo();
        String result = "";
        if (info.getSSID() != null) {
            result = info.getSSID();
        }
        // The platform wraps SSIDs in double quotes, so every quote is removed; a null SSID gives
        // an empty string.
        return result.replace("\"", "");
    }

    /**
     * Pattern "Z" uses the formatter's own zone, the JVM default, and yields text such as "+0530".
     * The first three characters go through TextAppendUtil.appendSubstring with ":", the minutes
     * are appended, and every ":" then becomes ".".
     */
    public static String getTimezoneOffset() {
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.getDefault());
        SimpleDateFormat sdf = new SimpleDateFormat("Z", Locale.ENGLISH);
        String timeZoneStr = sdf.format(cal.getTime());
        StringBuilder sb = new StringBuilder();
        TextAppendUtil.appendSubstring(timeZoneStr, 0, 3, sb, ":");
        sb.append(timeZoneStr.substring(3, 5));
        timeZoneStr = sb.toString().replace(":", ".");
        return timeZoneStr;
    }

    /**
     * Parses the device list XML and closes the stream.
     *
     * @param inputStream device list XML
     * @return list of {@link RemoteDevice}
     */
    public static List<RemoteDevice> parseDeviceList(InputStream inputStream) throws IOException,
            XmlPullParserException {
        // The finally block closes the stream even when parsing throws; nextTag moves to the root
        // element that readDevices requires.
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(inputStream, null);
            parser.nextTag();
            return readDevices(parser);

        } finally {
            inputStream.close();
        }
    }

    /**
     * Returns the leaf's text, or "" when the next event is already its END_TAG; the require calls
     * throw if the element holds child elements.
     */
    public static String readText(XmlPullParser parser, String tag) throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, null, tag);
        String result = "";
        if (parser.next() == XmlPullParser.TEXT) {
            result = parser.getText();
            parser.nextTag();
        }
        parser.require(XmlPullParser.END_TAG, null, tag);
        return result;
    }

    /**
     * Builds one RemoteDevice per "w" child of "wl", taking ssid from "s" with quotes removed and
     * setupKey from "a". Other elements are skipped along with their subtrees. A "w" that has
     * neither child is still added.
     */
    public static List<RemoteDevice> readDevices(XmlPullParser parser) throws IOException, XmlPullParserException {

        parser.require(XmlPullParser.START_TAG, null, "wl");
        List<RemoteDevice> remoteDevices = new ArrayList<>();
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String tagName = parser.getName();
            if (tagName.equals("w")) {
                parser.require(XmlPullParser.START_TAG, null, "w");
                RemoteDevice device = new RemoteDevice();
                while (parser.next() != XmlPullParser.END_TAG) {
                    if (parser.getEventType() != XmlPullParser.START_TAG) {
                        continue;
                    }
                    String name = parser.getName();
                    if (name.equals("s")) {
                        device.ssid = (readText(parser, "s").replace("\"",""));
                    } else if (name.equals("a")) {
                        device.setupKey = (readText(parser, "a"));
                    } else {
                        skipElement(parser);
                    }
                }
                remoteDevices.add(device);

            } else {
                skipElement(parser);
            }

        }
        return remoteDevices;
    }

    /**
     * Counts nesting depth; for <x><y/></x> it goes 1, 2, 1, 0.
     */
    public static void skipElement(XmlPullParser parser) throws IOException, XmlPullParserException {
        if (parser.getEventType() != XmlPullParser.START_TAG) {
            throw new IllegalStateException();
        }
        int depth = 1;
        while (depth != 0) {
            switch (parser.next()) {
                case XmlPullParser.END_TAG:
                    depth--;
                    break;
                case XmlPullParser.START_TAG:
                    depth++;
                    break;
            }
        }
    }
}
