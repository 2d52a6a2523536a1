/*
 * A click listener that runs one of three actions chosen by variant, casting target and argument
 * to the types that action needs. Variant 0 opens a ViewSession's entry in MainActivity, variant 1
 * passes the nav controller and a menu entry to b_2.b, and any other value calls onItemSelected on
 * a dashboard handler with the argument.
 */
package app.di;

import android.view.View;

import com.jalrezo.masterapp.MainActivity;

import java.util.List;

import kotlin.jvm.functions.Function0;

import app.dashboard.DashboardItemHandler;
import app.entries.SessionEntry;
import app.menu.MenuEntry;
import viewsession.ViewSession;
import app.ui.navigation.NavController;

public final class ClickListener implements View.OnClickListener {
    public final int variant;
    public final Object target;
    public final Object argument;

    public ClickListener(int i, Object object, Object object2) {
        this.variant = i;
        this.target = object;
        this.argument = object2;
    }

    public final void onClick(View view) {
        Object obj = this.argument;
        Object obj2 = this.target;
        switch (this.variant) {
            case 0:
                int requestCode = MainActivity.REQUEST_CODE;
                ViewSession session = (ViewSession) obj2;
                Function0 function0 = session.onCreate;
                if (function0 != null) {
                    function0.invoke();
                }
                SessionEntry entry = session.getEntry();
                MainActivity activity = (MainActivity) obj;
                activity.showEntry(entry);
                List list = (List) activity.sessionsByKey.get(session.key);
                // A session key with no list in sessionsByKey is skipped; otherwise the clicked
                // session is removed from that list after its entry has been shown.
                if (list != null) {
                    list.remove(session);
                }
                return;
            case 1:
                androidx.navigation.ui.b_2.b((NavController) obj2, (MenuEntry) obj);
                return;
            default:
                ((DashboardItemHandler) obj2).onItemSelected(obj);
                return;
        }
    }
}
