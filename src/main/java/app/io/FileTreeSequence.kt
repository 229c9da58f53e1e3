/*
 * Lazily walks a file tree as a Sequence, either top-down or bottom-up. Each iterator keeps a
 * stack of nodes: one per directory being walked, or a single leaf node when the root is a plain
 * file. findNext asks the top node for its next entry, pops the node when it returns null, and
 * pushes a new directory node for each subdirectory it meets. A directory node reports itself
 * before its children (TOP_DOWN) or after them (BOTTOM_UP), and lists its children only when first
 * needed. Each iterator call starts a fresh walk.
 */
package app.io

import java.io.File
import java.util.ArrayDeque
import kotlin.io.FileWalkDirection

class FileTreeSequence(
    private val file: File,
    private val walkDirection: FileWalkDirection,
) : Sequence<File> {
    /**
     * Because this is fixed at Int.MAX_VALUE, the depth test in findNext does not stop descent for
     * any realistic tree.
     */
    private val maxDepth = Int.MAX_VALUE
    override fun iterator(): Iterator<File> = FileTreeIterator()

    private abstract class FileNode(val file: File) {
        abstract fun next(): File?
    }

    private abstract class DirNode(file: File) : FileNode(file)

    private inner class FileTreeIterator : AbstractIterator<File>() {
        private val stack = ArrayDeque<FileNode>()

        /**
         * A root that is neither a directory nor a file, such as a missing path, yields an empty
         * sequence.
         */
        init {
            when {
                file.isDirectory -> stack.push(createNode(file))
                file.isFile -> stack.push(FileLeafNode(file))
                else -> done()
            }
        }

        /**
         * AbstractIterator calls this lazily from hasNext or next, and each call must end in
         * either setNext or done.
         */
        override fun computeNext(): Unit {
            val nextFile: File? = findNext()

            if (nextFile != null) setNext(nextFile) else done()
        }

        // Steps the innermost node, drops exhausted nodes and descends into
        // subdirectories until a file to report is found.
        private fun findNext(): File? {
            // Trace for a TOP_DOWN root d holding file f: d is reported as its own file, then f as
            // a non-directory, then d's node returns null and is popped, and the empty stack ends
            // the walk.
            while (true) {
                val top = stack.peek() ?: return null
                val nextFile = top.next()
                if (nextFile == null) {
                    stack.pop()
                } else if (nextFile == top.file || !nextFile.isDirectory || stack.size >= maxDepth) {
                    // A node returning its own directory is reported rather than pushed again,
                    // which prevents endless descent. Plain files are reported directly.
                    return nextFile
                } else {
                    stack.push(createNode(nextFile))
                }
            }
        }

        /**
         * The when is exhaustive over the two FileWalkDirection values.
         */
        private fun createNode(file: File): DirNode =
            when (walkDirection) {
                FileWalkDirection.TOP_DOWN -> SelfFirstDirNode(file)
                FileWalkDirection.BOTTOM_UP -> SelfLastDirNode(file)
            }

        private inner class FileLeafNode(file: File) : FileNode(file) {
            /**
             * Yields its file once and then null, so findNext pops it.
             */
            var leafVisited = false

            override fun next(): File? {
                if (leafVisited) {
                    return null
                }
                leafVisited = true
                return file
            }
        }

        // Returns the directory itself first, then its children.
        private inner class SelfFirstDirNode(file: File) : DirNode(file) {
            var selfVisited = false
            var content: Array<File>? = null
            var position = 0

            override fun next(): File? {
                if (!selfVisited) {
                    selfVisited = true
                    return file
                }
                val children = content
                if (children != null && position >= children.size) {
                    return null
                }
                // Children are listed on the second call. A null listing (listFiles returns null
                // on an I/O error) or an empty one ends the node at once.
                if (content == null) {
                    content = file.listFiles()
                    val listed = content
                    if (listed == null || listed.isEmpty()) {
                        return null
                    }
                }
                // position advances after indexing, and once it reaches the array size the check
                // above returns null.
                return content!![position++]
            }
        }


        // Returns the directory's children first, then the directory itself.
        private inner class SelfLastDirNode(file: File) : DirNode(file) {
            private var selfVisited = false
            private var content: Array<File>? = null
            private var position = 0
            /**
             * Records a null listing so that listFiles is not retried on every call.
             */
            private var failed = false

            override fun next(): File? {
                // Listing on the first call puts the children before the directory. For children a
                // and b, the node yields a, b, then the directory, then null.
                if (!failed && content == null) {
                    content = file.listFiles()
                    if (content == null) {
                        failed = true
                    }
                }
                val children = content
                if (children != null && position < children.size) {
                    return children[position++]
                }
                if (!selfVisited) {
                    selfVisited = true
                    return file
                }
                return null
            }
        }
    }
}
