package viewsession

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R

/**
 * One popup message of a screen (layout custom_view_toast): kept in MainActivity.viewSessions under
 * the screen's view name; sticky popups stay until dismissed, with an optional action.
 */
class ViewSession(
    val viewName: String,
    val activity: MainActivity,
    val tag: String,
    val isSticky: Boolean,
    val action: (() -> Any?)?,
    val label: String?,
) {
    var shown: Boolean = false

    /** The popup view, built on first access. */
    val root: View by lazy {
        LayoutInflater.from(activity).inflate(R.layout.custom_view_toast, null, false).also { v ->
            v.findViewById<TextView>(R.id.messageText)!!.text = tag
            val actionView = v.findViewById<TextView>(R.id.titleText)!!
            actionView.text = label
            actionView.visibility = if (label != null && action != null) View.VISIBLE else View.GONE
            actionView.setOnClickListener { action?.invoke() }
        }
    }
}
