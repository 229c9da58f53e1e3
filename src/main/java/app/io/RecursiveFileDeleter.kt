/*
 * Deletes a file or a whole directory tree bottom-up, so every directory is emptied before its own
 * delete.
 */
package app.io

import fileutil.FileUtilBase
import java.io.File
import kotlin.io.FileWalkDirection

class RecursiveFileDeleter: FileUtilBase() {
    companion object {
        /**
         * delete runs before && res, so one failure does not skip later deletes. The result is
         * true only if every entry is gone, and a missing root yields true.
         */
        fun File.deleteRecursively(): Boolean =
            FileTreeSequence(this, FileWalkDirection.BOTTOM_UP).fold(true)
            { res, it -> (it.delete() || !it.exists()) && res }
    }
}
