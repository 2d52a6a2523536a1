/*
 * Returns every stored style from the app's style repository.
 */
package app.di

import com.jalrezo.masterapp.MasterApp

suspend fun MasterApp.loadStyles() = styleRepository.getAll()
