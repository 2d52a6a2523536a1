package databinding

import app.databinding.ActionBarComposeBindingBase
import app.databinding.ToolbarBinding

/** The sheets' binding (layout fragment_bottomsheet_compose_view): toolbar over a Compose view. */
typealias FragmentBottomSheetBinding = ActionBarComposeBindingBase

/** The included toolbar layout, under the name the sheets use. */
val FragmentBottomSheetBinding.toolbarLayout: ToolbarBinding get() = includedLayout
