// Stand-in for data_core's CoreMMKV: MMKV's native library can't load here, so the store
// hands on to SharedPreferences.
package com.dreamlin.data_core.share

import android.content.Context
import android.content.SharedPreferences

object CoreMMKV {
    lateinit var mmkv: Store

    fun init(context: Context) {
        mmkv = Store(context.getSharedPreferences("mmkv", Context.MODE_PRIVATE))
    }

    class Store(private val prefs: SharedPreferences) {
        fun decodeBool(key: String, defaultValue: Boolean) = prefs.getBoolean(key, defaultValue)

        fun decodeString(key: String, defaultValue: String) = prefs.getString(key, defaultValue)

        /**
         * This returns Unit here, while MMKV's encode returns a Boolean.
         */
        fun encode(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()
    }
}
