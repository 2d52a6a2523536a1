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
                // Only non-null names outside the fish__ scheme are rewritten; the default icon
                // and already-renamed ones stay.
                if(it.styleIconName != "icv_project_style_fish_deault"
                    && it.styleIconName != null
                    && it.styleIconName?.startsWith(
                        prefix = "icv_project_style_fish__"
                    ) == false)
                    // Keeps just the first character, e.g. "icv_x" becomes
                    // "icv_project_style_fish__i".
                    it.styleIconName = it.styleIconName?.first()?.let { letter ->
                        "icv_project_style_fish__${letter}"
                    }
                }
        // Saves every project, changed or not, locally without pushing to the server.
        app.projectRepository.updateAndSync(
            items = projects,
            push = false
        )
    }
}
