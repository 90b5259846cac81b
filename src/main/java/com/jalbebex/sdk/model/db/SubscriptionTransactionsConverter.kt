/*
 * Lets Room store a list of UserPlanInfo.LastTransactions as one Gson JSON string and rebuild the
 * list when it is read.
 */
package com.jalbebex.sdk.model.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalbebex.sdk.model.vo.response.subs.UserPlanInfo

class SubscriptionTransactionsConverter {
    @TypeConverter
    fun fromStringLastTransac( value : String?):  MutableList<UserPlanInfo.LastTransactions>{
        // The TypeToken keeps the element type, so Gson builds LastTransactions objects instead of
        // generic maps.
        val mapType =
            object : TypeToken<List<UserPlanInfo.LastTransactions>>() {}.type
        return Gson().fromJson(value,mapType)
    }

    @TypeConverter
    fun fromStringProviderLastTransac(provider: List<UserPlanInfo.LastTransactions>): String {
        val gson = Gson()
        return gson.toJson(provider);

    }
}
