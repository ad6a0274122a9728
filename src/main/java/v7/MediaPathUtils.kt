package v7

import android.content.Context
import android.net.Uri
import com.bellelin.arch.utils.MD5
import java.io.File

object MediaPathUtils {
    /** 32 hex digits of the text's MD5. */
    @JvmStatic
    fun get32MD5(text: String): String = MD5.getMD5(text)

    /** A Uri for a path or an address (content:, file:, http...); null for an empty one. */
    @JvmStatic
    fun toUri(path: String): Uri? = when {
        path.isEmpty() -> null
        // Any text with "://" is parsed as an address as it stands; all other text is taken as a
        // file path.
        path.contains("://") -> Uri.parse(path)
        else -> Uri.fromFile(File(path))
    }

    /** The file path (the "_data" column) a content Uri stands for, or null when it has none. */
    @JvmStatic
    fun getDataColumn(context: Context, uri: Uri?, selection: String?, selectionArgs: Array<String>?): String? =
        uri?.let { context.contentResolver.query(it, arrayOf("_data"), selection, selectionArgs, null) }?.use {
            // Null when the query gives no row; a provider without a "_data" column makes
            // getColumnIndexOrThrow throw.
            if (it.moveToFirst()) it.getString(it.getColumnIndexOrThrow("_data")) else null
        }
}
