/*
 * Scales dp by the display density, so 8 dp becomes 16 px at density 2.0.
 */
@file:JvmName("ResourcesExtensions")

package com.valrarel.utilities

import android.content.res.Resources
import android.util.TypedValue

fun Resources.dpToPixels(dp: Float): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics
    )
}
