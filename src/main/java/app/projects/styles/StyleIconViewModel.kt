/*
 * Builds the list of drawable resource names that start with icv_project_style_, leaving out
 * icv_project_style_generic_analysis. It does this once per view model, by reflecting over an
 * instance of R.drawable, and keeps the order that reflection returns the fields in.
 */
package app.projects.styles

import app.state2.BaseViewModel
import com.jalrezo.masterapp.R
import kotlin.reflect.jvm.isAccessible

class StyleIconViewModel : BaseViewModel() {
    // Names of the project style icons among the drawable resources
    val iconNames: List<String>

    init {
        val constructor = R.drawable::class.constructors.first()
        // The constructor is made accessible so that call() can create the instance whose declared
        // fields are read.
        constructor.isAccessible = true
        iconNames = constructor.call().javaClass.declaredFields
            .filter { field ->
                field.name.startsWith("icv_project_style_") && field.name != "icv_project_style_generic_analysis"
            }
            .map { it.name }
    }
}
