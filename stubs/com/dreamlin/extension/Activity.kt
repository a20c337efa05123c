// Stand-in for the extension library's launchActivity.
package com.dreamlin.extension

import android.content.Context
import android.content.Intent
import android.os.Bundle

fun launchActivity(context: Context, cls: Class<*>, bundle: Bundle) {
    context.startActivity(Intent(context, cls).putExtras(bundle))
}
