/*
 * The pieces of the measure-unit configuration dialog: its navigation arguments, a base bottom
 * sheet that ties the value field to the view model, a click listener for the minus, plus and
 * apply buttons, and a callback for the purchase and save results. The field and the view model's
 * value are synced both ways, and the buttons change the field only through the view model. A
 * save's answer reaches MeasureUnitConfigurationCallback, which either closes the dialog or opens
 * the purchase dialog; once premium is bought, the entered value is applied again.
 */
package measureunitui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.Observer
import androidx.navigation.NavArgs
import androidx.navigation.fragment.findNavController
import bindings.MeasureUnitConfigurationBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jalrezo.masterapp.NavGraphActions
import com.jalrezo.masterapp.extensions.getConfigurableParameter
import com.jalrezo.masterapp.extensions.goBack
import com.jalrezo.masterapp.iap.PaywallReason
import com.jalrezo.masterapp.settings.measurementunit.views.MeasureUnitConfigurationDialogFragment
import com.jalrezo.methods_library.measurement.readingunits.ReadingsUnit
import measureunitmodel.MeasureUnitConfigurationViewModel
import kotlin.math.max
import kotlin.math.min

/** Arguments of the measure-unit configuration dialog: the unit whose parameter is edited. */
data class UnitViewModel(val unit: ReadingsUnit) : NavArgs {
    /**
     * The unit is stored as a Serializable under "unit"; fromBundle reads the same key, and its
     * cast throws when the entry is absent or is not a ReadingsUnit.
     */
    fun toBundle() = Bundle().apply { putSerializable("unit", unit) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = UnitViewModel(bundle.getSerializable("unit") as ReadingsUnit)
    }
}

/**
 * Base of the measure-unit configuration dialog: inflates [layoutId], binds its views, keeps the
 * value field and the view model's value in step (both ways), applies the insets and lets the
 * subclass bind the unit.
 */
abstract class MeasureUnitConfigurationBase<B : MeasureUnitConfigurationBinding, VM : MeasureUnitConfigurationViewModel> :
    BottomSheetDialogFragment() {
    abstract val viewModel: VM
    abstract val layoutId: Int
    var binding: B? = null

    open fun setupInsets(view: View) {}
    abstract fun bindUnitConfiguration()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(layoutId, container, false)
        // bind returns the base binding type, and the cast to B is unchecked, so the layout must
        // match the binding the subclass expects.
        @Suppress("UNCHECKED_CAST")
        binding = MeasureUnitConfigurationBinding.bind(view) as B
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupInsets(view)
        // binding is set in onCreateView, which runs before this method.
        val field = binding!!.configurationValue
        // Writes only when the text differs, so a value that came from the field itself is not
        // written back into it.
        viewModel.value.observe(viewLifecycleOwner) { if (field.text.toString() != it) field.setText(it) }
        // Every edit goes to the view model, which ignores text that has not changed.
        field.doAfterTextChanged { viewModel.setValue(it.toString()) }
        // Called last, once the field is wired in both directions.
        bindUnitConfiguration()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared together with the views; after this, the binding!! uses above would throw.
        binding = null
    }
}

/** The dialog's buttons: kind 0 minus, 1 plus (a step of 0.01 within the parameter's range), 2 apply. */
class MeasureUnitConfigurationClickListener(
    private val fragment: MeasureUnitConfigurationDialogFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Apply hands over to the fragment; the stepping below applies only to minus and plus.
        if (kind == 2) return fragment.applyEnteredValue()
        // When the unit has no configurable parameter, minus and plus do nothing.
        val parameter = fragment.unitViewModel.unit.getConfigurableParameter() ?: return
        // A comma decimal separator is accepted, and empty or unparsable text starts from the
        // parameter's default; for example, "1,25" reads as 1.25, and plus gives 1.26.
        val current = fragment.viewModel.input.replace(',', '.').toFloatOrNull() ?: parameter.defaultValue
        val stepped = current + if (kind == 0) -STEP else STEP
        // The stepped value is capped at maxValue and then raised to at least minValue, so
        // minValue wins if the bounds cross; with a maximum of 2.0, plus at 2.0 stays at 2.0. The
        // text is formatted with the fragment's numberFormat and reaches the field through the
        // view model's observer.
        fragment.viewModel.setValue(fragment.numberFormat.format(max(min(parameter.maxValue, stepped), parameter.minValue)))
    }

    companion object {
        const val STEP = 0.01f
    }
}

/**
 * Kind 0: the purchase dialog's "hasPremium" result; with premium the entered value is applied
 * again. Kind 1: the save's answer; saved closes the dialog, not saved (premium needed) opens the
 * purchase dialog.
 */
class MeasureUnitConfigurationCallback(
    private val fragment: MeasureUnitConfigurationDialogFragment,
    private val kind: Int,
) : (Any) -> Unit, Observer<Boolean> {
    override fun invoke(result: Any) {
        // Any result other than true, false included, does nothing; kind 1 instances never act
        // here.
        if (kind == 0 && result == true) fragment.applyEnteredValue()
    }

    /**
     * The kind is not checked here: any instance used as an observer treats true as saved and
     * false as premium needed.
     */
    override fun onChanged(value: Boolean) {
        if (value) fragment.goBack()
        else fragment.findNavController().navigate(NavGraphActions.createPurchaseDialog(PaywallReason.none))
    }
}
