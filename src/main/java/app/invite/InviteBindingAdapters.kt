/*
 * Data-binding adapters that set invite images, button backgrounds and view visibility from bound
 * values. Each one is a JvmStatic method so layouts can use it through its attribute name.
 */
package app.invite

import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.dreamlin.base.glide.GlideApp
import com.hnly.dfhj.R
import com.hnly.dfhj.widget.textview.UiTextView

object InviteBindingAdapters {

    @BindingAdapter("switchInviteIfNull")
    @JvmStatic
    fun switchInviteImage(view: ImageView, url: String?) {
        // With no URL, the background is cleared before the bundled default image is set, so no
        // earlier background shows behind it.
        if (url.isNullOrEmpty()) {
            view.background = null
            view.setImageResource(R.drawable.invite_image_default)
        } else {
            GlideApp.with(view.context).load(url).into(view)
        }
    }

    @BindingAdapter("switchInviteBtnIfNull")
    @JvmStatic
    fun switchInviteButton(view: UiTextView, url: String?) {
        if (url.isNullOrEmpty()) {
            view.setBackgroundResource(R.drawable.ui_button_yellow_shadow)
        } else {
            view.setBackgroundResource(R.drawable.ui_button_yellow_shadow)
        }
    }

    @BindingAdapter("showIfZero")
    @JvmStatic
    fun showIfZero(view: View, value: Int) {
        // Negative values are treated like zero. INVISIBLE keeps the view's layout space, unlike
        // the GONE used in hideIfNullOrEmpty.
        view.visibility = if (value <= 0) View.VISIBLE else View.INVISIBLE
    }

    @BindingAdapter("hideIfNullOrEmpty")
    @JvmStatic
    fun hideIfNullOrEmpty(view: ImageView, url: String?) {
        view.visibility = if (url.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
