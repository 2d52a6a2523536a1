/*
 * Collects warnings, errors and axes whose data range changed during a render pass, then acts on
 * them in dispose. Each recorded axis has its data range listener called, and then the errors are
 * logged. The copy-on-write collections let adds run while they are being iterated, and the set
 * keeps an axis only once however often it is reported.
 */
package com.ixvevio.charting.visuals.rendering;

import app.chart2.AutoRangeItem;
import app.chart2.AxisBase;
import lifecycle.BaseRenderer;
import app.drawable2.RangeUtil;

import android.util.Log;

import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

public abstract class RenderDiagnostics extends BaseRenderer {
    private final StringBuilder stringBuilder = new StringBuilder();
    private final List<String> warnings = new CopyOnWriteArrayList();
    private final List<String> errors = new CopyOnWriteArrayList();
    private final Set<AutoRangeItem> axesToNotify = new CopyOnWriteArraySet();

    private String aggregateMessagesIntoString(List<String> list) {
        // The builder is shared, so it is reset before each use, and toString copies its contents
        // out.
        this.stringBuilder.setLength(0);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            this.stringBuilder.append(list.get(i)).append("\n");
        }
        return this.stringBuilder.toString();
    }

    private void notifyTargets() {
        // Each item is cast to AxisBase, so only AxisBase instances may be passed to
        // notifyDataRangeChanged.
        Iterator<AutoRangeItem> it = this.axesToNotify.iterator();
        while (it.hasNext()) {
            ((AxisBase) it.next()).dataRangeListener.onDataRangeChanged();
        }
    }

    private void printLogMessages() {
        aggregateMessagesIntoString(this.warnings);
        String message = aggregateMessagesIntoString(this.errors);
        if (RangeUtil.isNullOrEmpty(message)) {
            return;
        }
        Log.e("IxveVio Rendering Errors", message);
    }

    public void addError(String str) {
        this.errors.add(str);
    }

    public void addWarning(String str) {
        this.warnings.add(str);
    }

    @Override // lifecycle.BaseRenderer
    public void dispose() {
        // Axes are notified before the messages are logged, and neither collection is cleared
        // afterwards, so getErrors and getWarnings still return them.
        notifyTargets();
        printLogMessages();
    }

    public final List<String> getErrors() {
        return this.errors;
    }

    public final List<String> getWarnings() {
        return this.warnings;
    }

    /**
     * Null items are ignored rather than stored.
     */
    public final void notifyDataRangeChanged(AutoRangeItem autoRangeItem) {
        if (autoRangeItem != null) {
            this.axesToNotify.add(autoRangeItem);
        }
    }
}
