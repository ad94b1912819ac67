// Stand-in for Firebase Storage: files come from a folder on this machine (system property
// storage.dir, default stubs/storage, relative to the working directory).
package com.google.firebase.storage

import java.io.File

class FirebaseStorage internal constructor() {

    /**
     * The folder is read on every call, so a change of storage.dir applies to the next reference.
     */
    fun getReference(path: String): StorageReference {
        val root = File(System.getProperty("storage.dir", "stubs/storage"))

        return StorageReference(File(root, path))
    }
}
