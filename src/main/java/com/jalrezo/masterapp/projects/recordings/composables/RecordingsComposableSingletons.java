/*
 * Holds two shared ComposableLambda wrappers, one around the filter sheet title and one around the
 * close icon. Each is built once with a fixed int key and false.
 */
package com.jalrezo.masterapp.projects.recordings.composables;

import C0.ComposableLambda;

public abstract class RecordingsComposableSingletons {
    public static final ComposableLambda filterSheetTitleLambda = new ComposableLambda(FilterSheetTitleContent.INSTANCE, -511283147, false);
    public static final ComposableLambda closeIconLambda = new ComposableLambda(CloseIconContent.INSTANCE, -171815468, false);
}
