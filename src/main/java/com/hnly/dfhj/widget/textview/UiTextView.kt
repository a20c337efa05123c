/*
 * A TextView subclass that adds no behaviour of its own.
 */
package com.hnly.dfhj.widget.textview

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

class UiTextView(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs)
