package com.jalrezo.masterapp.projects

import android.os.Looper
import app.data.dao.LogRepository
import app.data.dao.SyncableDao
import com.jalrezo.masterapp.data.model.remote.ApiProject
import com.jalrezo.masterapp.enums.ProjectState
import com.jalrezo.masterapp.projects.archive.ArchivedProjectsViewModel
import java.lang.reflect.Proxy
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 5.8: the archive lists the archived batches; recovering removes them, a failed delete keeps them and shows the error. */
@RunWith(RobolectricTestRunner::class)
class ArchiveTest {
    private fun project(name: String) = ApiProject(UUID.randomUUID(), 0, null, 1, null, null, name, null, null, null, null, null,
        null, null, ProjectState.planned, null, null, null, null, null, null, null, null)

    private val archived = listOf(project("Amber"), project("Pils"))
    private val recovered = mutableListOf<String>()
    private val logged = mutableListOf<String>()

    // The repository answers from the archive above; a delete fails as the backend would when offline.
    private val repository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SyncableDao::class.java)) { _, m, args ->
        when (m.name) {
            "getArchivedProjects" -> archived
            "recoverProjects" -> (args[0] as List<*>).also { l -> l.forEach { recovered += (it as ApiProject).name } }
            "deleteProjects" -> throw java.io.IOException("offline")
            else -> error(m.name)
        }
    } as SyncableDao
    private val log = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LogRepository::class.java)) { _, m, args ->
        if (m.name == "log") logged += args[0] as String; null
    } as LogRepository

    @Test
    fun recoverAndFailedDelete() {
        val vm = ArchivedProjectsViewModel(repository, log)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Amber", "Pils"), vm.state.value.archivedProjects.map { it.project.name })

        vm.toggleItemSelection(vm.state.value.archivedProjects[0]); shadowOf(Looper.getMainLooper()).idle()
        vm.recoverObjects(); shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Amber"), recovered)
        assertEquals(listOf("Pils"), vm.state.value.archivedProjects.map { it.project.name })
        assertFalse(vm.state.value.isEditing || vm.state.value.isLoading)

        vm.toggleItemSelection(vm.state.value.archivedProjects[0])
        vm.deleteObjects(); shadowOf(Looper.getMainLooper()).idle()
        assertTrue(vm.state.value.hasError)
        assertEquals(listOf("Pils"), vm.state.value.archivedProjects.map { it.project.name })
        assertTrue(logged.single().startsWith("Failed to delete archived projects"))
    }
}
