/*
 * Emits whether any project matches the given name. A null or empty query result emits false.
 */
package app.di

import androidx.lifecycle.LiveDataScope

class ProjectExistsCheck(
    private val host: ProjectViewModel,
    private val value:String
)
{
    suspend operator fun invoke(it:LiveDataScope<Boolean>){
        val exists = host.projectRepository
            .queryProjectsByName(value).isNullOrEmpty().not()
        it.emit(exists) }
}
