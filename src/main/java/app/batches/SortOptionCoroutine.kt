package app.batches

import androidx.lifecycle.liveData
import com.jalrezo.masterapp.enums.SortOption

// Persists the chosen sort option, then emits the projects sorted by it.
internal fun ProjectViewModel.SortOptionCoroutine(
    sortOption: SortOption?
) = liveData {
    // Throws if the sort option is null; it is saved before querying so the choice persists.
    dataStoreRepository.setProjectSort(sortOption!!)
    val invalidationFlow = projectRepository.invalidate(sortOption)
    emitSource(invalidationFlow)
}
