// Stand-in for Bugly's crash-report service: logs what is posted.
package com.tencent.bugly.crashreport

import android.util.Log

object CrashReport {
    fun postCatchedException(e: Throwable, thread: Thread) {
        // This only logs, while Bugly sends the exception to its service.
        Log.e("CrashReport", "caught on ${thread.name}", e)
    }
}
