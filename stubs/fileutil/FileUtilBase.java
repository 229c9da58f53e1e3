// Stands in for the Kotlin standard library's file-utilities facade part (kotlin.io's FilesKt chain) under its
// shrunk name: app.io.RecursiveFileDeleter extends it and takes nothing from it.
package fileutil;

public class FileUtilBase {
}
