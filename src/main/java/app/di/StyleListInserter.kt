/*
 * Inserts the given list of styles through the style repository in one call.
 */
package app.di

import com.jalrezo.masterapp.MasterApp
import app.navigation.Style2

class StyleListInserter(
    private val app: MasterApp,
    private val list:ArrayList<Style2>
)
{
    suspend fun insertStyles(){
        app.styleRepository.insert(list)
    }
}
