/*
 * An IOException subtype carrying no message or cause.
 */
package com.jalrezo.masterapp.domain.error

import java.io.IOException

class NetworkException : IOException()
