/*
 * Posts one text body, base64-encoded, to a fixed HTTPS endpoint on a background thread and
 * reports the outcome. doInBackground takes the body from its first argument and calls
 * sendRequest, which sets up the connection, writes the body and reads the reply. onPostExecute
 * then passes responseCode and the reply text to the LogSessionResponse on the main thread. A
 * failed setup yields code 0 and a null message.
 */
package com.zenvivio.Log;

import android.os.AsyncTask;
import android.util.Base64;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.zenvivio.liborbwebiot.request.TlsSocketFactoryProvider;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ProtocolException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public class LogSession
        extends AsyncTask<String, Integer, Object>
{
    private LogSessionResponse callback = null;
    private String body = null;
    /**
     * Stays 0 when no status could be read.
     */
    private int responseCode = 0;

    public LogSession(LogSessionResponse callback)
    {
        this.callback = callback;
    }

    /**
     * Returns the text unencoded if getBytes throws; otherwise it encodes the
     * platform-default-charset bytes.
     */
    private String encodeBase64(String text)
    {
        byte[] bytes;
        try
        {
            bytes = text.getBytes();
        }
        catch (Exception e)
        {
            LogObject.V("LogSession base", e.toString());
            return text;
        }
        return Base64.encodeToString(bytes, 10);
    }

    private Object sendRequest()
    {

        HttpsURLConnection connection;

        try
        {
            URL url = new URL("https://log.service.example/connect/app");
            // Wraps the connection for Firebase Performance Monitoring; the cast holds only
            // because the URL is https.
            connection = (HttpsURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            connection.setSSLSocketFactory(TlsSocketFactoryProvider.createSocketFactory());
            connection.setHostnameVerifier(new TlsSocketFactoryProvider.AllowedDomainHostnameVerifier());
        }
        catch (Exception e)
        {
            LogObject.V("LogSession URL ", e.getLocalizedMessage());
            return null;
        }
        // Timeouts and headers must be set before writeBody opens the output stream, since a
        // connected HttpURLConnection rejects new request properties.
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        connection.setRequestProperty("Content-Type", "application/octet-stream");
        connection.setRequestProperty("X-VERSION", "v1");
        // Tells the server that the octet-stream body is JSON in base64.
        connection.setRequestProperty("X-CONTENT-TYPE", "json-b64");
        try
        {
            connection.setRequestMethod("POST");
        }
        catch (ProtocolException e)
        {
            LogObject.V("LogSession Method", e.toString());
        }
        connection.setUseCaches(false);
        connection.setDoInput(true);
        // Without a body no output stream is opened, and the POST carries no content.
        if (body != null)
        {
            connection.setDoOutput(true);
            writeBody(connection, encodeBase64(body));
        }
        Object response = readResponse(connection);
        connection.disconnect();
        return response;
    }

    @Override
    public Object doInBackground(String... params)
    {
        if (params.length > 0) {
            body = params[0];
        }
        return sendRequest();
    }

    public Object readResponse(HttpsURLConnection connection)
    {
        try
        {
            responseCode = connection.getResponseCode();
            LogObject.V("LogSession", "Response Code " + responseCode);
        }
        catch (IOException e)
        {
            LogObject.V("LogSession get code", e.getLocalizedMessage());
        }
        StringBuilder builder = new StringBuilder();
        InputStream inputStream;
        try
        {
            inputStream = connection.getInputStream();
        }
        catch (IOException e)
        {
            // Error statuses make getInputStream throw, so the error stream supplies the reply
            // body; it may be null.
            inputStream = connection.getErrorStream();
        }
        if (inputStream != null)
        {
            InputStreamReader streamReader = new InputStreamReader(inputStream);
            BufferedReader reader = new BufferedReader(streamReader);
            try
            {
                while (true)
                {
                    String line = reader.readLine();
                    if (line == null) {
                        break;
                    }
                    // Lines are joined without their line breaks.
                    builder.append(line);
                }
            }
            catch (IOException e)
            {
                LogObject.V("LogSession read", e.getLocalizedMessage());
                // A read failure returns null instead of a partial body.
                builder = null;
            }
            try
            {
                inputStream.close();
            }
            catch (IOException e) {}
            try
            {
                reader.close();
            }
            catch (IOException e) {}
        }
        // Returns an empty string when there was no stream at all.
        return builder == null ? null : builder.toString();
    }

    public boolean writeBody(HttpsURLConnection connection, String text)
    {
        byte[] bytes = text.getBytes();
        // The length counts the encoded bytes and must be set before getOutputStream connects.
        connection.setRequestProperty("Content-Length", String.valueOf(bytes.length));
        try
        {
            OutputStream outputStream = connection.getOutputStream();
            outputStream.write(bytes);
            outputStream.flush();
            outputStream.close();
            return true;
        }
        catch (Exception e)
        {
            LogObject.V("LogSession Out", e.getLocalizedMessage());
        }
        return false;
    }

    /**
     * Runs on the main thread with the status and reply, even when the request failed.
     */
    @Override
    public void onPostExecute(Object result)
    {
        if (callback != null) {
            callback.onResponse(responseCode, result);
        }
        cancel(true);
    }

    @Override
    public void onPreExecute()
    {
    }

    public static abstract interface LogSessionResponse
    {
        public abstract void onResponse(int code, Object message);
    }
}
