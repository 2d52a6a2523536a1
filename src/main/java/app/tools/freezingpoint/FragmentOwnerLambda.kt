package app.tools.freezingpoint

import com.jalrezo.masterapp.tools.items.freezingpoint_nacl.FreezingPointNaClFragment

// Supplies the hosting activity's ViewModel store, creation extras or factory, or the fragment itself, depending on kind.
class FragmentOwnerLambda(val fragment: FreezingPointNaClFragment, val kind: Int) : () -> Any
{
  override fun invoke(): Any
  {
    // Kinds 0 to 2 read from the host activity, so the fragment must be attached or
    // requireActivity throws.
    when (this.kind)
    {
      // Kind 0 shares the activity's store, so the ViewModel outlives the fragment.
      0 -> return this.fragment.requireActivity().viewModelStore
      1 -> return this.fragment.requireActivity()
        .defaultViewModelCreationExtras
      2 -> return this.fragment.requireActivity().defaultViewModelProviderFactory
      else -> return this.fragment
    }
  }
}
