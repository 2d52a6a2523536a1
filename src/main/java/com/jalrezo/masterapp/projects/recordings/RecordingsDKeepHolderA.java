/*
 * Holds only two static fields, a RecordingsViewModel reference and a class-name string; no method
 * here reads them.
 */
package com.jalrezo.masterapp.projects.recordings;

public final class RecordingsDKeepHolderA {
    static RecordingsViewModel keepFieldType;
    public static String lazyClassKeyName = "com.jalrezo.masterapp.projects.recordings.D";
}
