// Stand-in for Firebase Storage's ListResult: the files of one folder.
package com.google.firebase.storage

class ListResult internal constructor(val items: MutableList<StorageReference>)
