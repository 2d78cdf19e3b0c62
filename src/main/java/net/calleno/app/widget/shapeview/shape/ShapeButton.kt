/*
 * An open AppCompatButton that adds nothing but the constructors for code and XML inflation.
 */
package net.calleno.app.widget.shapeview.shape

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

open class ShapeButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatButton(context, attrs)
