/*
 * Adds View helpers for visibility and for click listeners that drop repeated taps within an
 * interval. One of these listeners also sends logged-out users to LoginActivity.
 */
package net.calleno.app.utils

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ActivityUtils
import net.calleno.app.activity.account.LoginActivity

/**
 * Every view that uses clickNoRepeat shares this value, so a tap on one view also blocks taps on
 * any other view within the interval.
 */
var lastClickTime: Long = 0
fun View.clickNoRepeat(interval:Long = 500, action: (View) -> Unit) {
    setOnClickListener {
        val currentTime = System.currentTimeMillis()
        if (lastClickTime != 0L && currentTime - lastClickTime < interval) {
            return@setOnClickListener
        }
        lastClickTime = currentTime
        action.invoke(it)
    }
}

var lastLoginClickTime: Long = 0
fun View.clickNoLogin(interval:Long = 500, action: (View) -> Unit) {
    setOnClickListener {
        val currentTime = System.currentTimeMillis()
        if (lastLoginClickTime != 0L && currentTime - lastLoginClickTime < interval) {
            return@setOnClickListener
        }
        // Only a logged-in click records its time. A logged-out click opens LoginActivity from the
        // top activity and does not run action.
        if(SPUtils.getInstance().getBoolean("IS_LOGIN", false)){
            lastLoginClickTime = currentTime
            action.invoke(it)
        }else{
            val ac = ActivityUtils.getTopActivity() as FragmentActivity
            LoginActivity.start(ac)
        }

    }
}

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.visibleOrInvisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}
/**
 * False gives GONE, unlike visibleOrInvisible, which uses INVISIBLE.
 */
fun View.isVisible(isVisible: Boolean = true) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}
