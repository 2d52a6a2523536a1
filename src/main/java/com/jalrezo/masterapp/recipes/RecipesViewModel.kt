/*
 * Holds the recipe list state. On creation it starts a repository load in viewModelScope, and it
 * exposes recipes as LiveData that is rebuilt whenever the sort option changes. Each new sort
 * option is first persisted to settings and then used to query the repository's live, data-joined
 * recipe list. The initial sort option is read synchronously from the settings flow during
 * construction. Login state is derived from the authorized user uuid flow.
 */
package com.jalrezo.masterapp.recipes

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.brewing.project.RecipeWithData
import app.common2.SortOptionViewModel
import app.data.repository.RecipeRepository
import app.settings3.SettingsRepository
import app.state2.BaseViewModel
import flows.firstBlocking
import com.jalrezo.masterapp.enums.SortOption
import com.jalrezo.masterapp.extensions.isNotNullOrEmpty
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class RecipesViewModel(
    private val recipeRepository: RecipeRepository,
    val dataStoreRepository: SettingsRepository
) : BaseViewModel() {
    init {
        viewModelScope.launch {
            reloadData()
        }
    }

    /**
     * Emits true when the stored uuid is neither null nor empty and false otherwise, mapping each
     * upstream value one to one through the wrapping collector.
     */
    val isLoggedIn: Flow<Boolean?> = LoggedInFlow(dataStoreRepository.authorizedUserUuidFlow)

    /**
     * Blocks the constructing thread until the first stored sort option is available.
     */
    override val sortingHandler = SortOptionViewModel(dataStoreRepository.recipeSortFlow.firstBlocking())

    /**
     * switchMap stops observing the previous repository LiveData and observes a new one each time
     * the sort option emits.
     */
    val recipes: LiveData<List<RecipeWithData>> =
        sortingHandler.sortOptionLiveData.switchMap {
            createRecipes(this@RecipesViewModel, it)
        }
    val shouldShowCreateDialog: MutableLiveData<Boolean?> = MutableLiveData()
    /**
     * Each call builds a new LiveData that queries the count once it becomes active.
     */
    fun numberOfRecipes(): LiveData<Long> = liveData(io) {
        emit(recipeRepository.numberOfRecipes())
    }
    suspend fun reloadData() {
        recipeRepository.loadRecipes()
    }

    class LoggedInFlow(private val upstream: Flow<String?>) : Flow<Boolean?> {
        override suspend fun collect(collector: FlowCollector<Boolean?>) {
            upstream.collect(LoggedInFlowCollector(collector))
        }

        class LoggedInFlowCollector(private val collector: FlowCollector<Boolean?>) :
            FlowCollector<String?> {
            override suspend fun emit(value: String?) {
                collector.emit(value.isNotNullOrEmpty())
            }
        }
    }

    companion object {
        /**
         * sortOption must be non-null, since a null value throws at the first !!. runBlocking
         * makes the settings write finish before the query is returned, so the saved sort matches
         * the list being shown.
         */
        private fun createRecipes(
            recipesViewModel: RecipesViewModel,
            sortOption: SortOption?
        ): LiveData<List<RecipeWithData>> {
            // Persists the selected sort option before loading the sorted list
            runBlocking {
                recipesViewModel.dataStoreRepository.setRecipeSort(sortOption!!)
            }
            return recipesViewModel.recipeRepository.getAllLiveWithData(sortOption!!)
        }
    }
}
