/*
 * Fetches a JSON facts document from a URL in the background and caches the raw JSON in
 * preferences, keyed by that URL. The URL is passed as the first execute parameter. doInBackground
 * stores it in url, and onPostExecute later reads it on the main thread. Any body from a
 * successful response records a download time. When the versionNo differs from the cached copy,
 * the new JSON replaces it and the stored index and time keys for the 0–6, 6–12 and 12–24 ranges
 * are cleared. A failed download removes the cached entry instead.
 */
package com.jalbebex.android.app.ui.norlera.util

import android.os.AsyncTask
import android.util.Log
import app.faq.ContentPrefs
import app.feed.FactsResponse
import com.google.gson.Gson
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request

class FactDownloadTask constructor(private val contentSharedPrefHelper: ContentPrefs) :
    AsyncTask<String?, Void, String?>() {
    /**
     * Set only when a non-null URL is given; otherwise it stays null, and onPostExecute then reads
     * and removes under a null key.
     */
    var url: String? = null
    override fun doInBackground(vararg params: String?): String? {
        var result: String? = null
        // Only the first parameter is used; any further URLs are ignored.
        val s = params[0]
        if (s != null) {
            url = s
            val client = OkHttpClient()
            val request = Request.Builder()
                .url(s)
                .build()
            try {
                val response = client.newCall(request).execute()
                // use closes the response. A non-2xx status yields null, which onPostExecute
                // treats the same as a failed download.
                result = response.use { if (response.isSuccessful) {
                    response.body?.string()
                } else {
                    null
                } }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return result
    }

    override fun onPostExecute(result: String?) {
        super.onPostExecute(result)
        if (result != null) {
            // Recorded whenever a body arrived, even if the version turns out unchanged.
            val currentTimestamp = System.currentTimeMillis()
            contentSharedPrefHelper.editor.putLong("BABY_FACTS_TIME", currentTimestamp)
            contentSharedPrefHelper.editor.commit()

            // Download successful
            val fetchedData = Gson().fromJson(result, FactsResponse::class.java)
            val existingData = contentSharedPrefHelper.getString(url, null)
            if (existingData != null) {
                val existingDataObject = Gson().fromJson(existingData, FactsResponse::class.java)
                // For example, cached versionNo 3 and fetched 4 replace the cache and reset
                // indices. Equal versions keep the old JSON.
                if (fetchedData.versionNo != existingDataObject.versionNo) {
                    //version number changed
                    Log.i("downloadFact", "version number changed")
                    contentSharedPrefHelper.putString(url, result)
                    //Reset indices
                    //0-6
                    contentSharedPrefHelper.editor.remove("0_6_INDEX").commit()
                    contentSharedPrefHelper.editor.remove("BABY_FACT_TIME_0_6").commit()
                    //6-12
                    contentSharedPrefHelper.editor.remove("6_12_INDEX").commit()
                    contentSharedPrefHelper.editor.remove("BABY_FACT_TIME_6_12").commit()
                    //12-24
                    contentSharedPrefHelper.editor.remove("12_24_INDEX").commit()
                    contentSharedPrefHelper.editor.remove("BABY_FACT_TIME_12_24").commit()
                } else {
                    // No change
                    Log.i("downloadFact", "version number not changed")
                }
            } else {
                //First time download
                Log.i("downloadFact", "first time download")
                // No cached copy yet, so the JSON is stored without touching any indices.
                contentSharedPrefHelper.putString(url, result)
            }
        } else {
            // A failed download discards the cached copy for this URL.
            contentSharedPrefHelper.remove(url)
            // Download failed
            Log.i("downloadFact", "result is null")
        }
    }
}
