/*
 * Reads the stored user id from CoreMMKV and checks the device maker, ignoring case. CoreMMKV.init
 * must run before getUserId is called.
 */
package com.hnly.dfhj.global

import android.os.Build
import com.dreamlin.data_core.share.CoreMMKV

object GlobalInstance {
    /**
     * A missing key gives an empty string.
     */
    fun getUserId(): String = CoreMMKV.mmkv.decodeString("userId", "").orEmpty()

    fun isHuawei() = isBrand("huawei")

    fun isXiaomi() = isBrand("xiaomi")

    fun isVivo() = isBrand("vivo")

    fun isOppo() = isBrand("oppo")

    fun isHonor() = isBrand("honor")

    private fun isBrand(name: String) = Build.MANUFACTURER.equals(name, ignoreCase = true)
}
