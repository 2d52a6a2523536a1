/*
 * Holds only two static fields, a RecordingsViewModel reference and a class-name string, matching
 * its sibling holder.
 */
package com.jalrezo.masterapp.projects.recordings;

public final class RecordingsDKeepHolderB {
    static RecordingsViewModel keepFieldType;
    public static String lazyClassKeyName = "com.jalrezo.masterapp.projects.recordings.D";
}
