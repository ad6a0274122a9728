package androidx.core.graphics

import android.graphics.BlendMode
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.os.Build

/**
 * Returns whether the requested mode took effect. From API 29 it always returns true. Below that
 * it is false only when the mode has no PorterDuff counterpart.
 */
fun Paint.setBlendMode(blendModeCompat: BlendModeCompat?): Boolean {
    val isSupported = Build.VERSION.SDK_INT >= 29
    if (isSupported) {
        // A null argument clears the paint's blend mode here.
        this.blendMode = blendModeCompat?.let {
            when (it) {
                BlendModeCompat.CLEAR -> BlendMode.CLEAR
                BlendModeCompat.SRC -> BlendMode.SRC
                BlendModeCompat.DST -> BlendMode.DST
                BlendModeCompat.SRC_OVER -> BlendMode.SRC_OVER
                BlendModeCompat.DST_OVER -> BlendMode.DST_OVER
                BlendModeCompat.SRC_IN -> BlendMode.SRC_IN
                BlendModeCompat.DST_IN -> BlendMode.DST_IN
                BlendModeCompat.SRC_OUT -> BlendMode.SRC_OUT
                BlendModeCompat.DST_OUT -> BlendMode.DST_OUT
                BlendModeCompat.SRC_ATOP -> BlendMode.SRC_ATOP
                BlendModeCompat.DST_ATOP -> BlendMode.DST_ATOP
                BlendModeCompat.XOR -> BlendMode.XOR
                BlendModeCompat.PLUS -> BlendMode.PLUS
                BlendModeCompat.MODULATE -> BlendMode.MODULATE
                BlendModeCompat.SCREEN -> BlendMode.SCREEN
                BlendModeCompat.OVERLAY -> BlendMode.OVERLAY
                BlendModeCompat.DARKEN -> BlendMode.DARKEN
                BlendModeCompat.LIGHTEN -> BlendMode.LIGHTEN
                BlendModeCompat.COLOR_DODGE -> BlendMode.COLOR_DODGE
                BlendModeCompat.COLOR_BURN -> BlendMode.COLOR_BURN
                BlendModeCompat.HARD_LIGHT -> BlendMode.HARD_LIGHT
                BlendModeCompat.SOFT_LIGHT -> BlendMode.SOFT_LIGHT
                BlendModeCompat.DIFFERENCE -> BlendMode.DIFFERENCE
                BlendModeCompat.EXCLUSION -> BlendMode.EXCLUSION
                BlendModeCompat.MULTIPLY -> BlendMode.MULTIPLY
                BlendModeCompat.HUE -> BlendMode.HUE
                BlendModeCompat.SATURATION -> BlendMode.SATURATION
                BlendModeCompat.COLOR -> BlendMode.COLOR
                BlendModeCompat.LUMINOSITY -> BlendMode.LUMINOSITY
                else -> null
            }
        }
        // True even when the mapping above produced null and the blend mode was cleared.
        return true
    }
    // Clearing needs no PorterDuff mapping, so null counts as success on every API level.
    if (blendModeCompat == null) {
        this.setXfermode(null)
        return true
    }
    // Before API 29 only the modes that PorterDuff knows can be applied
    val porterDuffMode = when (blendModeCompat) {
        BlendModeCompat.CLEAR -> PorterDuff.Mode.CLEAR
        BlendModeCompat.SRC -> PorterDuff.Mode.SRC
        BlendModeCompat.DST -> PorterDuff.Mode.DST
        BlendModeCompat.SRC_OVER -> PorterDuff.Mode.SRC_OVER
        BlendModeCompat.DST_OVER -> PorterDuff.Mode.DST_OVER
        BlendModeCompat.SRC_IN -> PorterDuff.Mode.SRC_IN
        BlendModeCompat.DST_IN -> PorterDuff.Mode.DST_IN
        BlendModeCompat.SRC_OUT -> PorterDuff.Mode.SRC_OUT
        BlendModeCompat.DST_OUT -> PorterDuff.Mode.DST_OUT
        BlendModeCompat.SRC_ATOP -> PorterDuff.Mode.SRC_ATOP
        BlendModeCompat.DST_ATOP -> PorterDuff.Mode.DST_ATOP
        BlendModeCompat.XOR -> PorterDuff.Mode.XOR
        // PorterDuff names differ from here on: PLUS becomes ADD and MODULATE becomes MULTIPLY.
        BlendModeCompat.PLUS -> PorterDuff.Mode.ADD
        BlendModeCompat.MODULATE -> PorterDuff.Mode.MULTIPLY
        BlendModeCompat.SCREEN -> PorterDuff.Mode.SCREEN
        BlendModeCompat.OVERLAY -> PorterDuff.Mode.OVERLAY
        BlendModeCompat.DARKEN -> PorterDuff.Mode.DARKEN
        BlendModeCompat.LIGHTEN -> PorterDuff.Mode.LIGHTEN
        else -> null
    }
    // An unsupported mode still clears any earlier xfermode instead of leaving it in place.
    this.setXfermode(porterDuffMode?.let { PorterDuffXfermode(it) })
    return porterDuffMode != null
}
