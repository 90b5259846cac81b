/*
 * Handles the reply to a zone update from EvriVoRepository.updateEvriVo. A successful reply with a
 * body goes to the caller's LiveData and then replaces the stored zone in evriVoDao on a
 * background thread. Any other outcome sets null.
 */
package com.jalbebex.sdk.model.repository;

import android.os.AsyncTask;

import androidx.lifecycle.MutableLiveData;

import com.jalbebex.sdk.model.vo.response.evrivo.EvriVo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import logging.AppLogger;

class EvriVoUpdateCallback implements Callback<EvriVo> {
    public final EvriVoRepository repository;
    public final MutableLiveData evriVoMutableLiveData;
    public final String zoneId;

    public EvriVoUpdateCallback(EvriVoRepository evriVoRepository, MutableLiveData mutableLiveData, String zoneId) {
        this.repository = evriVoRepository;
        this.evriVoMutableLiveData = mutableLiveData;
        this.zoneId = zoneId;
    }

    @Override
    public void onResponse(Call<EvriVo> call, Response<EvriVo> response) {
        AppLogger.logger.log( response.raw().message());
        if (response.isSuccessful()) {
            EvriVo evriVo = response.body();
            // A success status with no body is treated like a failure and falls through to set
            // null.
            if (evriVo != null) {
                this.evriVoMutableLiveData.setValue( evriVo);
                AsyncTask.execute(() -> deleteThenInsert(zoneId, response));
                return;
            }
        }
        this.evriVoMutableLiveData.setValue( null);
    }

    @Override
    public void onFailure(Call<EvriVo> call, Throwable t) {
        this.evriVoMutableLiveData.setValue( null);
    }

    /**
     * The row with the request's zoneId is deleted before the returned zone is inserted, so the
     * table ends with the server's version; both calls run in order within one background task.
     */
    private void deleteThenInsert( String zoneId, Response response) {
        this.repository.evriVoDao.deleteEvriVo( zoneId);
        this.repository.evriVoDao.insert((EvriVo)response.body());
    }
}
