/*
 * Measures and empties the internal cache folder and, when present, the external one; sizes are
 * summed recursively and shown with a 1024-based unit.
 */
package com.torverio.baselibrary.utils

import android.content.Context
import java.io.File

/**
 * The size and the clearing of the app's caches (internal and external cache folders).
 */
object DataCleanManager {

    /**
     * externalCacheDir can be null, so listOfNotNull drops it.
     */
    private fun cacheDirs(context: Context) = listOfNotNull(context.cacheDir, context.externalCacheDir)

    @JvmStatic
    fun getTotalCacheSize(context: Context): String = formatSize(cacheDirs(context).sumOf { folderSize(it) })

    @JvmStatic
    fun clearAllCache(context: Context) {
        // Deletes each folder's contents but keeps the folders themselves.
        cacheDirs(context).forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } }
    }

    /**
     * An unreadable folder gives a null listFiles and counts as 0.
     */
    private fun folderSize(file: File): Long =
        if (file.isDirectory) file.listFiles()?.sumOf { folderSize(it) } ?: 0 else file.length()

    private fun formatSize(size: Long): String = when {
        size < 1024 -> "${size}B"
        // Example: 1536 bytes gives 1536 / 1024.0 = 1.5, printed "1.50KB" with the default
        // locale's decimal mark.
        size < 1024 * 1024 -> String.format("%.2fKB", size / 1024.0)
        size < 1024 * 1024 * 1024 -> String.format("%.2fMB", size / 1024.0 / 1024.0)
        else -> String.format("%.2fGB", size / 1024.0 / 1024.0 / 1024.0)
    }
}
