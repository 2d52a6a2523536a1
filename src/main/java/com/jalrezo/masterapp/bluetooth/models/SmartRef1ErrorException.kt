/*
 * Exception with no message or payload, so only its type signals the condition.
 */
package com.jalrezo.masterapp.bluetooth.models

class SmartRef1ErrorException() : Exception()
