package com.bellelin.arch.utils

import android.content.Context
import android.net.Uri
import android.os.Environment
import com.bellelin.arch.BaseApp
import java.io.File

object MyFileUtils {
    /** The app's folder for saved pictures and videos, ending in "/"; null before the app starts. */
    @JvmStatic
    fun getRootFolder(): String? {
        val ctx = BaseApp.mContext ?: return null
        // Falls back to internal storage when external storage is unavailable.
        val dir = ctx.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: File(ctx.filesDir, "pictures")
        // The result of mkdirs is not checked. An existing folder needs nothing more.
        dir.mkdirs()
        return dir.absolutePath + File.separator
    }

    /** Copies the content at uri to a new cache file with the given extension; returns its path. */
    @JvmStatic
    fun getMyFormatPath(context: Context, uri: Uri, ext: String): String =
        copy(context, uri, File(context.cacheDir, "${System.currentTimeMillis()}$ext"))!!

    /** Copies the content at uri to a new cache file named like its last path segment; null if unreadable. */
    @JvmStatic
    fun getNewPath(context: Context, uri: Uri): String? =
        copy(context, uri, File(context.cacheDir, "${System.currentTimeMillis()}_${uri.lastPathSegment?.substringAfterLast('/') ?: "file"}"))

    /**
     * Returns null when the resolver gives no stream; getMyFormatPath then throws on !!. Names
     * come from the current time, so two copies in the same millisecond with the same ending share
     * a file.
     */
    private fun copy(context: Context, uri: Uri, target: File): String? {
        val input = context.contentResolver.openInputStream(uri) ?: return null
        // use closes both streams even when the copy throws.
        input.use { i -> target.outputStream().use { i.copyTo(it) } }
        return target.absolutePath
    }
}
