package com.jalrezo.masterapp.tools.views

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import app.ui2.BaseFragment
import toolsui.ToolsMainListContent

/**
 * Hosts the list of tools; each tapped tool is turned into a navigation target and navigated to
 * directly.
 */
class ToolsListFragment : BaseFragment<NoViewModel>() {
    override val viewModel: NoViewModel by viewModels()

    @Composable
    override fun ComposeView() {
        ToolsMainListContent(onToolClick = { tool ->
            when (tool) {
                // The three measurement tools share one result screen, told apart by the tool
                // passed in.
                Tool.HORIZONTAL_MEASUREMENT ->
                    navigate(viewModel.generateFeatureToolsResultNavigation(tool = tool))

                Tool.VERTICAL_MEASUREMENT ->
                    navigate(viewModel.generateFeatureToolsResultNavigation(tool = tool))

                Tool.ANGLE_MEASUREMENT ->
                    navigate(viewModel.generateFeatureToolsResultNavigation(tool = tool))

                Tool.BUBBLE_LEVEL -> navigate(viewModel.generateFeatureToolsBubbleLevelNavigation())
                Tool.TILT -> navigate(viewModel.generateFeatureToolsTiltNavigation())
                Tool.LEADER_LINE -> navigate(viewModel.generateFeatureToolsLeaderLineNavigation())
                Tool.PRESSURE -> navigate(viewModel.generateFeatureToolsPressureNavigation())
                Tool.TEMPERATURE -> navigate(viewModel.generateFeatureToolsTemperatureNavigation())
                Tool.COMPASS -> navigate(viewModel.generateFeatureToolsCompassNavigation())
                Tool.KINEMATICS -> navigate(viewModel.generateFeatureToolsKinematicsNavigation())
            }
        })
    }
}
