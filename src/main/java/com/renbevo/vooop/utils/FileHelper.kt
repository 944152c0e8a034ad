/*
 * Unpacks a zip archive into a folder entry by entry, and throws before writing any entry whose
 * resolved path falls outside that folder.
 */
package com.renbevo.vooop.utils

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipInputStream

object FileHelper {

    /**
     * Extracts every entry of the zip at [zipPath] into [targetDir], creating folders as needed.
     */
    fun unzip(zipPath: String, targetDir: String) {
        val target = File(targetDir)
        val targetPath = target.canonicalPath
        ZipInputStream(FileInputStream(zipPath)).use { zip ->
            var entry = zip.nextEntry
            while (entry != null) {
                val file = File(target, entry.name)
                val filePath = file.canonicalPath
                // Canonical paths resolve .. and links, so an entry like ../x lands outside and is
                // refused; adding the separator stops a sibling such as /data/app2 passing as
                // inside /data/app.
                if (filePath != targetPath && !filePath.startsWith(targetPath + File.separator)) {
                    throw SecurityException("Zip entry is outside the target directory: ${entry.name}")
                }
                if (entry.isDirectory) {
                    file.mkdirs()
                } else {
                    file.parentFile?.mkdirs()
                    FileOutputStream(file).use { zip.copyTo(it) }
                }
                zip.closeEntry()
                entry = zip.nextEntry
            }
        }
    }
}
