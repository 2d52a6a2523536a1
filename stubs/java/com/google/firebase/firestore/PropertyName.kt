package com.google.firebase.firestore

/**
 * Stand-in for Firestore's field-name annotation (Firestore is a server and is not served here): the
 * key a field of a stored document is read under. Nothing reads it in this build.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
annotation class PropertyName(val value: String)
