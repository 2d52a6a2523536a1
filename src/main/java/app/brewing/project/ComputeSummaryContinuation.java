/*
 * Keeps the suspended state of ReadingsCsvExporter.exportCsv between suspension points. Its public
 * fields hold the values exportCsv has to carry across a suspension, such as the settings
 * repository, project data, context and item lists. label records where to resume, and result
 * carries the value delivered on resumption.
 */
package app.brewing.project;

import android.content.Context;

import flavour.AppFlavour;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.settings3.SettingsRepository;

public final class ComputeSummaryContinuation extends ContinuationImpl {
    public Object value;
    public SettingsRepository dataStoreRepository;
    public ProjectData helper;
    public Project repository;
    public Continuation callback;
    public Object source;
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public boolean enabled;
    public Double threshold;
    public int index;
    public int count;
    public boolean flag;
    public List extras;
    public Iterable values;
    public Context context;
    public ProjectWithData stateHolder;
    public AppFlavour options;
    public List selected;
    public ProjectWithData state;
    public List items;
    public int label;
    public Object result;

    public ComputeSummaryContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // On resumption the result is stored and the sign bit of label is set to mark a re-entry.
        // exportCsv then receives null for every argument, so anything it needs must come from
        // this object's fields.
        return ReadingsCsvExporter.exportCsv(null, null, null, null, null, this);
    }
}
