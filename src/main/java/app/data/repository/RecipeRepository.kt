/*
 * Adapts the recipe DAO to OfflineFirstRepository. Local reads go straight to the DAO, and the
 * three overrides tell the base class how to send APIRecipe lists and how to convert between
 * Recipe and APIRecipe. loadRecipes is the one place here that starts an exchange, and it does so
 * only for the recipes the DAO reports as syncable.
 */
package app.data.repository

import androidx.lifecycle.LiveData
import app.api.ApiService
import app.brewing.project.Recipe
import app.brewing.project.RecipeWithData
import app.data.dao.LogRepository
import app.data.repository2.OfflineFirstRepository
import app.settings3.SettingsRepository
import com.jalrezo.masterapp.data.db.dao.BaseDao
import com.jalrezo.masterapp.data.db.dao.RecipeDaoImpl
import com.jalrezo.masterapp.data.model.remote.APIRecipe
import com.jalrezo.masterapp.enums.SortOption
import java.util.UUID

/**
 * The recipes (written from its callers: the recipe list, detail and editor, and its continuations
 * RecipesLoadContinuation / SyncRequestContinuation): offline first over the recipe table, pushed to
 * the backend's recipes sync when a user is signed in.
 */
class RecipeRepository(
    logRepository: LogRepository,
    dataStoreRepository: SettingsRepository,
    private val recipeDao: RecipeDaoImpl,
    private val remoteSource: ApiService,
) : OfflineFirstRepository<UUID, Recipe, APIRecipe>(logRepository, dataStoreRepository) {

    /**
     * The inherited writes go through this DAO, so rows written through the repository land in the
     * same table that the reads below use.
     */
    override val dao: BaseDao<Recipe>
        get() = recipeDao

    suspend fun get(id: UUID): Recipe? = recipeDao.get(id)

    suspend fun getAll(): List<Recipe> = recipeDao.getAll()

    suspend fun getAllSyncable(): List<Recipe> = recipeDao.getAllSyncable()

    suspend fun numberOfRecipes(): Long = recipeDao.numberOfRecipes()

    fun getLive(id: UUID): LiveData<Recipe?> = recipeDao.getLive(id)

    fun getLiveWithStyle(id: UUID): LiveData<RecipeWithData?> = recipeDao.getLiveWithStyle(id)

    /** The sort option's position is the DAO's orderBy (0 name ascending ... 5 updated descending). */
    fun getAllLiveWithData(sortOption: SortOption): LiveData<List<RecipeWithData>> =
        recipeDao.getAllLiveWithData(sortOption.ordinal)

    /** Sends the recipes not yet synced (when signed in) and returns the stored recipes. */
    suspend fun loadRecipes(): List<Recipe> {
        // Nothing is sent when no recipe is pending or no user is signed in; the stored recipes
        // are returned either way.
        val recipes = recipeDao.getAllSyncable()
        if (recipes.isNotEmpty() && isLoggedIn()) {
            handleResponse(recipes, sendToServer(recipes))
        }
        // Read after the exchange, so rows written while the answer was handled are included.
        return recipeDao.getAll()
    }

    /**
     * The base class's send path for recipes: the whole list goes to the backend's recipe sync in
     * one call.
     */
    override suspend fun makeSyncRequest(models: List<APIRecipe>): Result<List<APIRecipe>> =
        remoteSource.syncRecipes(models)

    /**
     * Arguments are positional and must follow APIRecipe's constructor order; syncState is sent
     * along with the recipe's fields.
     */
    override suspend fun toApiModel(model: Recipe): APIRecipe = APIRecipe(
        model.id, model.createdAt, model.updatedAt, model.archivedAt, model.deletedAt, model.syncState,
        model.name, model.projectCount, model.styleName, model.styleIcon, model.originalGravitySG,
        model.finalGravitySG, model.abv, model.bitternessIBU, model.colorSRM, model.fermentationDays,
        model.harvestBrix, model.sugarInHoney, model.potentialAlcohol, model.totalAcid, model.phValue,
        model.alreNo, model.url, model.notes,
    )

    override suspend fun fromApiModel(apiModel: APIRecipe, dbModel: Recipe?): Recipe =
        (dbModel ?: Recipe(apiModel.id)).apply {
            name = apiModel.name
            projectCount = apiModel.projectCount
            styleName = apiModel.styleName
            styleIcon = apiModel.styleIcon
            originalGravitySG = apiModel.originalGravitySG
            finalGravitySG = apiModel.finalGravitySG
            abv = apiModel.abv
            bitternessIBU = apiModel.bitternessIBU
            colorSRM = apiModel.colorSRM
            fermentationDays = apiModel.fermentationDays
            harvestBrix = apiModel.harvestBrix
            sugarInHoney = apiModel.sugarInHoney
            potentialAlcohol = apiModel.potentialAlcohol
            totalAcid = apiModel.totalAcid
            phValue = apiModel.phValue
            alreNo = apiModel.alreNo
            url = apiModel.url
            notes = apiModel.notes
            createdAt = apiModel.createdAt
            // A missing updatedAt falls back to createdAt, so a recipe never edited on the server
            // shows its creation time as its last update.
            updatedAt = apiModel.updatedAt ?: apiModel.createdAt
            archivedAt = apiModel.archivedAt
            deletedAt = apiModel.deletedAt
        }
}
