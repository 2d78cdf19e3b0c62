/*
 * Builds a tip entirely in code, with no layout file. The Builder collects the icon, message,
 * duration and dismiss listener. show assembles the card, places it in a plain Dialog, shows it
 * and schedules its own dismissal.
 */
package net.calleno.app.widget.view

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A short tip: icon above a message on a dark rounded card, dismissed by itself after the duration.
 */
class TipsDialog private constructor() {
    class Builder(private val context: Context) {
        private var iconId = 0
        private var message: CharSequence? = null
        /**
         * The time in milliseconds before the automatic dismiss; it stays 2000 unless setDuration
         * changes it.
         */
        private var duration = 2000
        private var dismissListener: DialogInterface.OnDismissListener? = null

        fun setIcon(id: Int) = apply { iconId = id }
        fun setMessage(text: CharSequence?) = apply { message = text }
        fun setDuration(millis: Int) = apply { duration = millis }
        fun addOnDismissListener(listener: DialogInterface.OnDismissListener) = apply { dismissListener = listener }

        fun show(): Dialog {
            // Density converts dp to pixels: on a density-3 screen the 20 dp padding becomes 60 px
            // and the corner radius 24 px.
            val dp = context.resources.displayMetrics.density
            val card = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER
                val pad = (20 * dp).toInt()
                setPadding(pad, pad, pad, pad)
                background = GradientDrawable().apply { setColor(0xCC000000.toInt()); cornerRadius = 8 * dp }
                // An icon id of 0, the default, means no icon is added and only the message shows.
                if (iconId != 0) addView(ImageView(context).apply { setImageResource(iconId) })
                addView(TextView(context).apply {
                    text = message
                    setTextColor(Color.WHITE)
                    gravity = Gravity.CENTER
                    setPadding(0, (10 * dp).toInt(), 0, 0)
                })
            }
            val dialog = Dialog(context)
            // The title feature has to be dropped before setContentView. The transparent window
            // background then lets only the rounded card show.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(card)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setOnDismissListener(dismissListener)
            dialog.show()
            // The delayed dismiss checks isShowing, so a dialog the user has already closed is not
            // dismissed again.
            card.postDelayed({ if (dialog.isShowing) dialog.dismiss() }, duration.toLong())
            return dialog
        }
    }
}
