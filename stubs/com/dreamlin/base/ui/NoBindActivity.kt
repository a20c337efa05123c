// Stand-in for base's NoBindActivity: an activity without data binding.
package com.dreamlin.base.ui

import android.app.Activity

open class NoBindActivity : Activity()
