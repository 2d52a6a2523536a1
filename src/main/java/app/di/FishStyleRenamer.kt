/*
 * Gives project style icon names the "icv_project_style_fish__" form, then saves every project
 * locally without pushing.
 */
package app.di

import com.jalrezo.masterapp.MasterApp

class FishStyleRenamer(
    private val app: MasterApp
)
{
    suspend fun renameFishStyles(){
        var projects =  app.projectRepository.getAllOnce()
        projects
            .forEach {
                // Null names, "icv_project_style_fish_deault" and names that already have the fish
                // prefix are skipped, so a second run changes nothing.
                if(it.styleIconName != "icv_project_style_fish_deault"
                    && it.styleIconName != null
                    && it.styleIconName?.startsWith(
                        prefix = "icv_project_style_fish__"
                    ) == false)
                    // Keeps the name after the style prefix, e.g. "icv_project_style_goldfish"
                    // becomes "icv_project_style_fish__goldfish".
                    it.styleIconName = it.styleIconName?.removePrefix("icv_project_style_")?.let { name ->
                        "icv_project_style_fish__${name}"
                    }
                }
        app.projectRepository.updateAndSync(
            items = projects,
            push = false
        )
    }
}
