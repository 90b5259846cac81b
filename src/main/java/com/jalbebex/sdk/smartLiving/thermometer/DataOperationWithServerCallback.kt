package com.jalbebex.sdk.smartLiving.thermometer

import androidx.lifecycle.MutableLiveData
import com.apollographql.apollo.exception.ApolloException
import m0.d_2
import com.apollographql.apollo.api.Response
/**
 * postValue lets either callback run on any thread.
 */
class DataOperationWithServerCallback(private val isOperationSuccess: MutableLiveData<Boolean>) :
    d_2.a_2<Any?>() {
    override fun onFailure(e: ApolloException) {
        isOperationSuccess.postValue(false)
    }

    override fun onResponse(response: Response<Any?>) {
        // Posts true only when c holds no entries; failures post false.
        isOperationSuccess.postValue(response.c.isEmpty())
    }
}
