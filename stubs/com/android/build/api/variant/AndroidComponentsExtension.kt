// Plain stand-in for the Android Gradle plugin's variant API.
package com.android.build.api.variant

import com.android.build.gradle.api.AndroidSourceDirectorySet
import org.gradle.api.*
import org.gradle.api.file.DirectoryProperty
import org.gradle.api.tasks.TaskProvider

class AndroidComponentsExtension(project: Project) {
    val sourceSets = listOf("main", "debug", "release").map { AndroidSourceDirectorySet(it, setOf(project.file("src/$it/res"))) }

    // Run at once: a ProjectBuilder project cannot be evaluated.
    fun finalizeDsl(callback: (AndroidComponentsExtension) -> Unit) = callback(this)

    /**
     * Calls back at once for fixed debug and release only; the Android Gradle plugin calls back
     * per configured variant.
     */
    fun onVariants(callback: (Variant) -> Unit) = listOf("debug", "release").forEach { callback(Variant(it)) }
}

class Variant(val name: String, val buildType: String? = name) {
    val flavorName: String? = null
    val productFlavors = listOf<Pair<String, String>>()
    val sources = this
    val res: Variant? = this

    fun <T : Task> addGeneratedSourceDirectory(taskProvider: TaskProvider<T>, wiredWith: (T) -> DirectoryProperty) =
        taskProvider.configure { wiredWith(this).set(project.layout.buildDirectory.dir("generated/res/${taskProvider.name}")) }
}
