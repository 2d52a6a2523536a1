package app.di

import com.jalrezo.masterapp.MasterApp
import app.navigation.StyleJson
import app.util.AppUtils
import kotlinx.serialization.builtins.ListSerializer

/**
 * Imports the bundled wine styles from a JSON asset when the style table is empty.
 */
class WineStyleImporter(
    private val app: MasterApp
)
{
    suspend fun importStyles(){
        val dao    = app.styleRepository.dao
        val count  =  dao.count()
        // A non-empty table means styles already exist, so importing again would duplicate them.
        if (count > 0L) {
            return
        }
        val text = AppUtils.readAssetText(MasterApp.appContext,"wine_styles.json")
            ?: return
        // an unreadable asset leaves the table untouched
        val styles = try {
            // Any decode failure becomes null, so a malformed asset is skipped silently instead of
            // failing startup.
            app.json.decodeFromString(ListSerializer(StyleJson.serializer()), text)
        } catch (e: Throwable) {
            null
        }
        if (styles != null) {
            app.styleRepository.insert(AppUtils.toStyleList(styles))
        }
    }
}
