package app.feed;

import android.os.AsyncTask;

import java.io.IOException;

import app.faq.ContentPrefs;
import mi.d0_2;
import mi.z_2;
import qi.c_2;
import okhttp3.OkHttpClient;

/**
 * Fetches the URL in params[0] and caches the body under that same URL. Returns 0 on success and 1
 * otherwise.
 */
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
		final z_2.a_2 builder1 = new z_2.a_2();
		builder1.h(params[0]);
		z_2 request = builder1.b();
		try {
			d0_2 responseFact = ((c_2) okHttpClient.a(request)).execute();
			// A response that fails this check leaves the cache entry unchanged. Only an
			// IOException clears it to null.
			if (responseFact.d()) {
				cache.putString(params[0], responseFact.l.h());
				return 0;
			}
		} catch (IOException e) {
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
