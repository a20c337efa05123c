// Stand-in for Glide, which ships only as an AAR: reads the url off the main thread and
// sets the decoded bitmap on the view.
package com.dreamlin.base.glide

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import java.net.URL

object GlideApp {
    /**
     * The context is ignored here, while Glide ties the request to that context's lifecycle.
     */
    fun with(context: Context) = this

    fun load(url: String) = Request(url)

    class Request(private val url: String) {
        fun into(view: ImageView) {
            val main = Handler(Looper.getMainLooper())
            Thread {
                val bitmap = runCatching { URL(url).openStream().use(BitmapFactory::decodeStream) }.getOrNull()
                if (bitmap != null) main.post { view.setImageBitmap(bitmap) }
            }.start()
        }
    }
}
