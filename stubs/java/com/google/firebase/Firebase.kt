// Stand-in for Firebase's Kotlin entry object (com.google.firebase.Firebase, not served): the receiver of
// the product accessors such as Firebase.analytics.
package com.google.firebase

object Firebase
