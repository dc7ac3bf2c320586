// Plain stand-in for the Android Gradle plugin's base plugin and source sets.
package com.android.build.gradle.api

import com.android.build.api.variant.AndroidComponentsExtension
import java.io.File
import org.gradle.api.*

class AndroidBasePlugin : Plugin<Project> {
    override fun apply(project: Project) = project.extensions.add("androidComponents", AndroidComponentsExtension(project))
}

class AndroidSourceDirectorySet(val name: String, val srcDirs: Set<File>) {
    val res = this
}
