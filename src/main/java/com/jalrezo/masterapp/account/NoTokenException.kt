/*
 * Exception type with no message or cause of its own.
 */
package com.jalrezo.masterapp.account

class NoTokenException : Exception() {
}
