/*
 * Wraps one photo's Uri in a data class that is compared by value.
 */
package app.photos

import android.net.Uri

data class Photo(val uri: Uri)
