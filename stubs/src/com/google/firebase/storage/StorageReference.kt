// Stand-in for Firebase Storage's StorageReference: a file or folder under storage.dir.
package com.google.firebase.storage

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.File

class StorageReference internal constructor(private val file: File) {

    val name: String get() = file.name

    /**
     * Everything in the folder but sub-folders, sorted by name; a missing folder lists nothing.
     * An entry that can't be read (a dangling link) is listed, and its getFile fails.
     */
    fun listAll(): Task<ListResult> {
        val items = file.listFiles()
            .orEmpty()
            .filter { !it.isDirectory }
            .sortedBy { it.name }
            .map { StorageReference(it) }

        return Tasks.forResult(ListResult(items.toMutableList()))
    }

    /**
     * Copies the content into [destination]; the Task fails when the copy does.
     */
    fun getFile(destination: File): Task<File> {
        return try {
            Tasks.forResult(file.copyTo(destination, overwrite = true))
        } catch (e: Exception) {
            Tasks.forException(e)
        }
    }
}
