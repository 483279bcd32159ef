package unnamed

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import java.io.File

/** A file path for a picked or captured image's Uri (file, or content with or without a _data column). */
object FilePathUtils {
    @JvmStatic
    fun getPath(context: Context, uri: Uri): String {
        if (uri.scheme == ContentResolver.SCHEME_FILE) return uri.path ?: ""
        context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use { c ->
            if (c.moveToFirst() && c.columnCount > 0) c.getString(0)?.takeIf { File(it).canRead() }?.let { return it }
        }
        // No readable path behind the Uri (scoped storage): copy its bytes into the cache.
        val copy = File(context.cacheDir, "pick_" + System.currentTimeMillis() + ".jpg")
        context.contentResolver.openInputStream(uri)?.use { input -> copy.outputStream().use { input.copyTo(it) } }
        return copy.absolutePath
    }
}
