// Stand-in for Firebase Storage (com.google.firebase.storage, not served): the firmware files the app downloads.
// A test or the start command puts a file's bytes in [files] under its URL.
package com.google.firebase.storage

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import java.io.File
import java.io.FileNotFoundException

class FirebaseStorage private constructor() {
    fun getReferenceFromUrl(url: String): StorageReference = StorageReference(url)

    companion object {
        val files = mutableMapOf<String, ByteArray>()
        private val instance = FirebaseStorage()
        fun getInstance(app: FirebaseApp): FirebaseStorage = instance
    }
}

class StorageReference(private val url: String) {
    /** Writes the stored file to [destination]; fails when no file is stored under the URL. */
    fun getFile(destination: Uri): Task<Long> {
        val bytes = FirebaseStorage.files[url] ?: return Tasks.forException(FileNotFoundException(url))
        File(requireNotNull(destination.path)).writeBytes(bytes)
        return Tasks.forResult(bytes.size.toLong())
    }
}
