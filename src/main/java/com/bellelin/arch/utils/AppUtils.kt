/*
 * Returns the package name of the app owning the given context.
 */
package com.bellelin.arch.utils

import android.content.Context

object AppUtils {
    @JvmStatic
    fun getAppPackageName(context: Context): String = context.packageName
}
