package com.jalrezo.masterapp.projects

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The Projects tab's "more" popup (ComposeListFragment.listMoreCallback): its rows, the active sort marked. */
@RunWith(RobolectricTestRunner::class)
class BatchListPopupTest {
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun morePopupShowsItsRowsWithTheActiveSort() {
        val a = compose.activity
        compose.runOnUiThread { a.navController.navigate(R.id.projects) }
        compose.waitUntil(10_000) { ShadowLooper.idleMainLooper(); a.findViewById<View>(R.id.more) != null }
        compose.runOnUiThread { a.findViewById<View>(R.id.more)!!.performClick() }
        ShadowLooper.idleMainLooper()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!
        val rows = mutableListOf<View>()
        fun walk(v: View) {
            if (v !is ViewGroup) return
            if (v.findViewById<View>(R.id.iconView)?.parent === v) rows += v else (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
        }
        walk(popup.contentView)
        val label = { r: View -> r.findViewById<TextView>(R.id.labelView)!!.text.toString() }
        assertEquals(listOf("Create", "Archive title", "Name", "Created", "Updated"), rows.map(label))
        // No stored project sort: by name. Only that row shows the check and the direction.
        val marked = rows.filter { it.findViewById<ImageView>(R.id.iconView)!!.visibility == View.VISIBLE }.map(label)
        assertEquals(listOf("Name"), marked)
        assertEquals(listOf("Create", "Archive title", "Name"),
            rows.filter { it.findViewById<ImageView>(R.id.statusIconView)!!.visibility == View.VISIBLE }.map(label))
    }
}
