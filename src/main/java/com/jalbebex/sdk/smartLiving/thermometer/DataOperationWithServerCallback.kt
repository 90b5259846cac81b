/*
 * Turns an Apollo call's outcome into a Boolean on LiveData: false on a transport failure, and
 * true on a response only when it has no GraphQL errors. postValue lets either path run off the
 * main thread.
 */
package com.jalbebex.sdk.smartLiving.thermometer

import androidx.lifecycle.MutableLiveData
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.ApolloCall
class DataOperationWithServerCallback(private val isOperationSuccess: MutableLiveData<Boolean>) :
    ApolloCall.Callback<Any?>() {
    override fun onFailure(e: ApolloException) {
        isOperationSuccess.postValue(false)
    }

    override fun onResponse(response: Response<Any?>) {
        isOperationSuccess.postValue(response.errors().isEmpty())
    }
}
