/*
 * Fetches the URL in params[0] on a background thread with OkHttp and stores the response body in
 * ContentPrefs under that URL as the key. doInBackground returns 0 on success and 1 otherwise, and
 * onPostExecute turns that code into one of the listener's two callbacks, so listener must be
 * assigned before the task finishes.
 */
package app.feed;

import android.os.AsyncTask;

import java.io.IOException;

import app.faq.ContentPrefs;
import okhttp3.OkHttpClient;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadTask extends AsyncTask<String, Void, Integer> {

	public DownloadListener2 listener;
	public ContentPrefs cache;

	public interface DownloadListener2 {
		void onTaskCompleted();
		void onError();
	}

	public DownloadTask(ContentPrefs cache) {
		this.cache = cache;
	}

	@Override
	public Integer doInBackground(String... params) {
		OkHttpClient okHttpClient = new OkHttpClient();
		final Request.Builder builder1 = new Request.Builder();
		builder1.url(params[0]);
		Request request = builder1.build();
		try {
			Response responseFact = ((Call) okHttpClient.newCall(request)).execute();
			if (responseFact.isSuccessful()) {
				cache.putString(params[0], responseFact.body().string());
				return 0;
			}
			responseFact.close();
		} catch (IOException e) {
			// A network failure stores null under the URL, while a non-success response leaves the
			// cached entry untouched.
			cache.putString(params[0], null);
			e.printStackTrace();
		}

		return 1;
	}

	@Override
	public void onPostExecute(Integer result) {
		if (result == 0) {
			listener.onTaskCompleted();
		} else {
			listener.onError();
		}
	}
}
