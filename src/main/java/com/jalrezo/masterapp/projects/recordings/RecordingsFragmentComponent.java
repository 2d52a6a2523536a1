/*
 * Declares the single injection method for RecordingsFragment; the fragment base casts its
 * component to this type.
 */
package com.jalrezo.masterapp.projects.recordings;

public interface RecordingsFragmentComponent {
    void injectRecordingsFragment(RecordingsFragment recordingsFragment);
}
