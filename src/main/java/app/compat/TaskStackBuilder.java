/*
 * Collects an ordered list of intents that form a back stack and launches them together.
 * addParentStack walks parent-activity metadata upward from a component and adds each parent to
 * the list. startActivities launches the whole list with the first intent as the task root. If
 * that launch fails, it starts only the top intent in a new task. The builder is iterable over the
 * same list, in stack order.
 */
package app.compat;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Iterator;

public final class TaskStackBuilder implements Iterable<Intent> {
    /**
     * Holds the stack in launch order: index 0 is the root and the last entry is the screen shown
     * on top.
     */
    public final ArrayList intents = new ArrayList();
    public final Context context;

    public TaskStackBuilder(Context context) {
        this.context = context;
    }

    public final void addParentStack(ComponentName componentName) {
        Context context = this.context;
        ArrayList arrayList = this.intents;
        // Each parent is inserted at this original end index, so every higher ancestor lands
        // before the one found before it. For example, A with parent B and grandparent C turns an
        // empty list into [C, B]; A itself is not added.
        int size = arrayList.size();
        try {
            Intent parentIntent = ParentIntentResolver.resolve(context, componentName);
            while (parentIntent != null) {
                arrayList.add(size, parentIntent);
                // Moves one level up from the parent just found; the loop ends when the resolver
                // returns null.
                parentIntent = ParentIntentResolver.resolve(context, parentIntent.getComponent());
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata");
            // A failed lookup is rethrown unchecked, so callers see an IllegalArgumentException
            // with the lookup failure as its cause.
            throw new IllegalArgumentException(e);
        }
    }

    public final void startActivities() {
        ArrayList arrayList = this.intents;
        // An empty list has no root intent to flag, so calling this before adding any intents is
        // an error.
        if (arrayList.isEmpty()) {
            throw new IllegalStateException("No intents added to TaskStackBuilder; cannot startActivities");
        }
        // The root intent is copied before the flags are added, so the intent held in the list is
        // left unchanged.
        Intent[] intentArr = (Intent[]) arrayList.toArray(new Intent[0]);
        // NEW_TASK | CLEAR_TASK | TASK_ON_HOME on the root intent
        intentArr[0] = new Intent(intentArr[0]).addFlags(268484608);
        Context context = this.context;
        // If ContextCompat reports that the whole stack was started, nothing more is done.
        if (ContextCompat.startActivities(context, intentArr, null)) {
            return;
        }
        // Fall back to launching only the top intent in a new task
        Intent intent = new Intent(intentArr[intentArr.length - 1]);
        // The copy needs the new-task flag because the stored context is any Context, not an
        // activity.
        intent.addFlags(268435456);
        context.startActivity(intent);
    }

    /**
     * Iterates the backing list directly, root first, so changing the list while iterating affects
     * the iteration.
     */
    @Override // java.lang.Iterable
    public final Iterator<Intent> iterator() {
        return this.intents.iterator();
    }
}
