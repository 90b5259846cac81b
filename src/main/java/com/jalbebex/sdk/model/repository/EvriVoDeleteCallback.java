/*
 * Handles the reply to a zone delete request from EvriVoRepository.deleteEvriVo by reporting true
 * or false to the caller's LiveData, and on success removes the zone with the stored zoneId from
 * evriVoDao on a background thread.
 */
package com.jalbebex.sdk.model.repository;

import android.os.AsyncTask;

import androidx.lifecycle.MutableLiveData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import okhttp3.ResponseBody;

class EvriVoDeleteCallback implements Callback<ResponseBody> {
    public final EvriVoRepository repository;
    public final MutableLiveData deleteStatus;
    /**
     * Kept from the request so the matching local row can be deleted once the server answers.
     */
    public final String zoneId;

    public EvriVoDeleteCallback(EvriVoRepository evriVoRepository, MutableLiveData mutableLiveData, String zoneId) {
        this.repository = evriVoRepository;
        this.deleteStatus = mutableLiveData;
        this.zoneId = zoneId;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            this.deleteStatus.setValue( true);
            // The local row is removed only after the server confirms. On failure it stays in
            // EvriVoDao.
            AsyncTask.execute(() -> deleteEvriVo(zoneId));
            return;
        }
        this.deleteStatus.setValue( false);
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // A network failure reports false just like an error status, so callers cannot tell the
        // two apart.
        this.deleteStatus.setValue( false);
    }

    private void deleteEvriVo( String zoneId) {
        this.repository.evriVoDao.deleteEvriVo( zoneId);
    }
}
