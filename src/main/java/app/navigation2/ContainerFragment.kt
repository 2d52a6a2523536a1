package app.navigation2

import androidx.fragment.app.Fragment

/**
 * A fragment that is a navigation destination and shows its screens as child fragments: events of
 * those children are matched against the container's destination (navigateIfCurrent).
 */
abstract class ContainerFragment : Fragment()
