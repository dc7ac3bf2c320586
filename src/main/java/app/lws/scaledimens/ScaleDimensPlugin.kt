/*
 * Adds a scaleDimens extension and one ScaleDimensTask per variant, but only in projects that
 * apply an Android plugin. finalizeDsl stores each source set's res directories in a shared map.
 * onVariants runs after finalizeDsl and reads that map. For each variant it keeps the directories
 * of the source sets that feed that variant. It hands them, with the extension's config path, to
 * the task. It then registers the task's output folder as generated res.
 */
package app.lws.scaledimens

import com.android.build.api.variant.AndroidComponentsExtension
import com.android.build.gradle.api.AndroidBasePlugin
import com.android.build.gradle.api.AndroidSourceDirectorySet
import java.io.File
import org.gradle.api.Plugin
import org.gradle.api.Project
import org.gradle.kotlin.dsl.withType

class ScaleDimensPlugin : Plugin<Project> {
    override fun apply(project: Project) {
        // withType runs this block for Android plugins that are already applied or applied later.
        project.plugins.withType<AndroidBasePlugin> {
            val extension = project.extensions.create(
                "scaleDimens",
                ScaleDimensExtension::class.java
            )

            val androidComponents = project.extensions.getByType(AndroidComponentsExtension::class.java)

            // Res source directories of every source set, keyed by source set name
            val resSourceDirectoriesBySourceSet = mutableMapOf<String, Set<File>>()

            androidComponents.finalizeDsl { common ->
                resSourceDirectoriesBySourceSet.putAll(
                    common.sourceSets.map { sourceSet ->
                        sourceSet.name to ((sourceSet.res as AndroidSourceDirectorySet).srcDirs)
                    }
                )
            }

            // Example: variant freeDebug with build type debug and flavor free gives {main,
            // freeDebug, debug, free}; filterNotNull drops any null build type or flavor name.
            androidComponents.onVariants { variant ->
                // Source sets that contribute to this variant
                val relevantSourceSets = sequenceOf("main")
                    .plus(variant.name)
                    .plus(variant.buildType)
                    .plus(variant.flavorName)
                    .plus(variant.productFlavors.map { it.second })
                    .filterNotNull()
                    .toSet()

                val resSourceDirectories = resSourceDirectoriesBySourceSet.filter {
                    it.key in relevantSourceSets
                }.flatMap {
                    it.value
                }

                val provider = project.tasks.register("scaleDimens${variant.name}", ScaleDimensTask::class.java) {
                    group = "scale-dimens"
                    resourceDirectories.setFrom(resSourceDirectories)
                    // convention sets only a default, so a value set on the task itself overrides
                    // the extension's path.
                    configs.convention(extension.configPath)
                }

                // res is null when the variant has no res sources, and then the output folder is
                // not registered.
                variant.sources.res?.addGeneratedSourceDirectory(provider, ScaleDimensTask::outputFolder)
            }
        }
    }
}
