package com.torverio.baselibrary.utils

import java.io.File

object FileUtils {

    /**
     * Copies a file, making the target's folder; false when the source is missing or the copy fails.
     */
    @JvmStatic
    fun copyFile(sourcePath: String, targetPath: String): Boolean = runCatching {
        File(sourcePath).copyTo(File(targetPath), overwrite = true)
    }.isSuccess
}
