/*
 * Holds three shared ComposableLambda wrappers. infoIconLambda wraps SpacerContent.INSTANCE1
 * (caseIndex 0, the info icon), arrowIconLambda wraps INSTANCE2 (caseIndex 1, the upward arrow),
 * and the first wraps CorrectionInfoFooterItem.INSTANCE.
 */
package com.jalrezo.masterapp.projects.recordings.composables;

import C0.ComposableLambda;

public abstract class SheetComposableSingletons {
    public static final ComposableLambda correctionInfoFooterLambda = new ComposableLambda(CorrectionInfoFooterItem.INSTANCE, 1600160464, false);
    public static final ComposableLambda infoIconLambda = new ComposableLambda(SpacerContent.INSTANCE1, -19325299, false);
    public static final ComposableLambda arrowIconLambda = new ComposableLambda(SpacerContent.INSTANCE2, -2146104142, false);
}
