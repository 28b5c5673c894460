package app.core

import java.io.File

/** Makes the parent directories of this file and removes a stale file at its place, before it is written. */
fun File.ensurePath() {
    parentFile?.mkdirs()
    if (exists()) deleteRecursively()
}
