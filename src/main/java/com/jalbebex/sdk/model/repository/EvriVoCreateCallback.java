/*
 * Handles the reply to a zone create request made by EvriVoRepository.createEvriVo. A successful
 * reply with a body is pushed to the caller's LiveData and then stored through the repository's
 * evriVoDao on a background thread. An error status, an empty body or a network failure pushes
 * null instead.
 */
package com.jalbebex.sdk.model.repository;

import android.os.AsyncTask;

import androidx.lifecycle.MutableLiveData;

import com.jalbebex.sdk.model.vo.response.evrivo.EvriVo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import logging.AppLogger;

class EvriVoCreateCallback implements Callback<EvriVo> {
    public final EvriVoRepository repository;
    public final MutableLiveData evriVoMutableLiveData;

    public EvriVoCreateCallback(EvriVoRepository evriVoRepository, MutableLiveData mutableLiveData) {
        this.repository = evriVoRepository;
        this.evriVoMutableLiveData = mutableLiveData;
    }

    @Override
    public void onResponse(Call<EvriVo> call, Response<EvriVo> response) {
        AppLogger.logger.log(response.raw().message() +" " + response.body());
        if (response.body() != null && response.isSuccessful()) {
            this.evriVoMutableLiveData.setValue(response.body());
            // The LiveData is set before the insert is scheduled, so observers get the server's
            // copy without waiting for the local write.
            AsyncTask.execute(() -> insertEvriVo(response));
            return;
        }
        this.evriVoMutableLiveData.setValue( null);
    }

    @Override
    public void onFailure(Call<EvriVo> call, Throwable t) {
        this.evriVoMutableLiveData.setValue( null);
    }

    private void insertEvriVo(Response response) {
        long nRow = this.repository.evriVoDao.insert((EvriVo) response.body());

        AppLogger.logger.log( "insert status:" + nRow);
    }
}
