package com.bellelin.arch.utils

import android.content.Context
import java.io.File
import java.text.DecimalFormat

/**
 * externalCacheDir is null when shared storage is unavailable. listOfNotNull drops it.
 */
private fun cacheDirs(context: Context) = listOfNotNull(context.cacheDir, context.externalCacheDir)

private fun sizeOf(file: File): Long =
    if (file.isDirectory) file.listFiles()?.sumOf { sizeOf(it) } ?: 0 else file.length()

/** Size of the internal and external cache folders, e.g. "0B", "12.50KB", "3.00MB". */
fun getTotalCacheSize(context: Context): String {
    var size = cacheDirs(context).sumOf { sizeOf(it) }.toDouble()
    val units = listOf("B", "KB", "MB", "GB")
    var unit = 0
    // For example, 12800 bytes becomes 12.50KB. Division stops at GB, so 2048 GB shows as
    // 2048.00GB.
    while (size >= 1024 && unit < units.size - 1) {
        size /= 1024
        unit++
    }
    return if (unit == 0) "${size.toLong()}B" else DecimalFormat("0.00").format(size) + units[unit]
}

/** Deletes everything inside the internal and external cache folders. */
fun clearAllCache(context: Context) {
    cacheDirs(context).forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } }
}
