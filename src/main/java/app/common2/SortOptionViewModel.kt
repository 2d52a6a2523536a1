/*
 * Holds the list sort choice: a sort field, which is alphabetical, created or updated, plus a
 * direction, and publishes the resulting SortOption through LiveData.
 */
package app.common2

import androidx.lifecycle.MutableLiveData
import app.state2.BaseViewModel
import com.jalrezo.masterapp.enums.SortOption

class SortOptionViewModel(sortType: SortOption) : BaseViewModel() {
    var alphabeticalSort = (sortType == SortOption.alphabeticallyAsc || sortType == SortOption.alphabeticallyDesc)
    var createdAtSort = (sortType == SortOption.createdAtAsc || sortType == SortOption.createdAtDesc)
    var updatedAtSort = (sortType == SortOption.updatedAtAsc || sortType == SortOption.updatedAtDesc)
    /**
     * Treats even enum ordinals as ascending.
     */
    var ascendingSort = (sortType.ordinal % 2 == 0)

    val sortOptionLiveData = MutableLiveData<SortOption>(sortType)

    fun selectSort(sortType: SortOption) {
        // The direction is computed before the field flags are reassigned, because it reads the
        // old flags. Picking the active field flips the direction, and picking another field
        // starts descending. The Asc or Desc in the argument is ignored. Example: with
        // createdAtAsc active, either createdAt option yields createdAtDesc, and picking it again
        // yields createdAtAsc.
        ascendingSort = when (sortType) {
            SortOption.alphabeticallyAsc, SortOption.alphabeticallyDesc -> if (alphabeticalSort) !ascendingSort else false
            SortOption.createdAtAsc, SortOption.createdAtDesc -> if (createdAtSort) !ascendingSort else false
            SortOption.updatedAtAsc, SortOption.updatedAtDesc -> if (updatedAtSort) !ascendingSort else false
        }

        alphabeticalSort = (sortType == SortOption.alphabeticallyAsc || sortType == SortOption.alphabeticallyDesc)
        createdAtSort = (sortType == SortOption.createdAtAsc || sortType == SortOption.createdAtDesc)
        updatedAtSort = (sortType == SortOption.updatedAtAsc || sortType == SortOption.updatedAtDesc)

        val sortOption: SortOption = when (sortType) {
            SortOption.alphabeticallyAsc, SortOption.alphabeticallyDesc -> if (ascendingSort) SortOption.alphabeticallyAsc else SortOption.alphabeticallyDesc
            SortOption.createdAtAsc, SortOption.createdAtDesc -> if (ascendingSort) SortOption.createdAtAsc else SortOption.createdAtDesc
            SortOption.updatedAtAsc, SortOption.updatedAtDesc -> if (ascendingSort) SortOption.updatedAtAsc else SortOption.updatedAtDesc
        }

        // postValue delivers on the main thread later, so observers may not see the new value
        // immediately.
        sortOptionLiveData.postValue(sortOption)
    }
}
