/*
 * Contract for items placed by edge coordinates that report their laid-out bounds.
 */
package com.ixvevio.charting.layoutManagers;

import android.graphics.Rect;

public interface Layoutable
{
    void layoutArea(int left, int top, int right, int bottom);

    int getLayoutWidth();

    int getLayoutHeight();

    Rect getLayoutRect();
}
