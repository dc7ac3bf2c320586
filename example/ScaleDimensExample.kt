/*
 * Builds a test-fixture project, applies both plugins, sets the extension's absolute config path
 * and calls each ScaleDimensTask.
 */
package app.lws.scaledimens

import com.android.build.gradle.api.AndroidBasePlugin
import java.io.File
import org.gradle.testfixtures.ProjectBuilder

// Does Gradle's part; args: an Android project folder and a config file.
fun main(args: Array<String>) {
    val project = ProjectBuilder.builder().withProjectDir(File(args[0]))
        .withGradleUserHomeDir(File(args[0], "build/gradle")).build()
    project.plugins.apply(AndroidBasePlugin::class.java)
    project.plugins.apply(ScaleDimensPlugin::class.java)
    project.extensions.getByType(ScaleDimensExtension::class.java).configPath.set(File(args[1]).absoluteFile)
    // Calling generate() directly skips Gradle's task graph and up-to-date checks.
    project.tasks.withType(ScaleDimensTask::class.java).forEach { it.generate() }
}
