package com.jalrezo.masterapp.settings

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import app.di.AppComponent
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.extensions.getListItemTitle
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 10.3: on the units page a reading unit picked for the app's devices is stored. */
@RunWith(RobolectricTestRunner::class)
class ReadingUnitsTest {
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun aReadingUnitPickedIsStored() {
        val a = compose.activity
        val settings = ((a.application as MasterApp).generatedComponent() as AppComponent).dataStoreRepositoryProvider.get()
        val config = JalreZoApp.currentApp.appConfig
        val unit = config.availableReadingsUnits.first { !it.isPremium && it != config.defaultReadingsUnit }
        compose.runOnUiThread { a.navController.navigate(R.id.settings_graph) }
        compose.onNodeWithText(a.getString(R.string.settings_display_units)).performClick()
        compose.onAllNodes(hasText(a.getString(unit.getListItemTitle())) and hasClickAction())[0].performSemanticsAction(SemanticsActions.OnClick)
        repeat(100) {
            compose.waitForIdle()
            if (runBlocking { settings.readingsUnitFlow.first() } == unit) return
            Thread.sleep(50)
        }
        throw AssertionError("the reading unit picked was not stored")
    }
}
