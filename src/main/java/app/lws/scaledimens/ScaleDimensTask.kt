/*
 * Reads the YAML config and collects dp and sp dimens from the unqualified and base-qualifier
 * values folders of every resource directory. For each target qualifier, it writes a dimens.xml
 * with those dimens multiplied by the target's scale.
 */
package app.lws.scaledimens

import java.io.File
import org.gradle.api.DefaultTask
import org.gradle.api.file.*
import org.gradle.api.tasks.*
import org.yaml.snakeyaml.Yaml

abstract class ScaleDimensTask : DefaultTask() {
    @get:InputFiles abstract val resourceDirectories: ConfigurableFileCollection
    @get:InputFile abstract val configs: RegularFileProperty
    @get:OutputDirectory abstract val outputFolder: DirectoryProperty

    @TaskAction
    fun generate() {
        // Wiping first drops files of qualifiers no longer configured.
        val output = outputFolder.get().asFile.apply { deleteRecursively() }
        for (scaleConfig in Yaml().loadAs(configs.get().asFile.readText(), Config::class.java).config) {
            // Unqualified dimens apply too where the base qualifier defines none.
            val dimens = (dimensIn("values") + dimensIn("values-${scaleConfig.baseQualifier}"))
                .filterValues { it.matches(Regex("[-\\d.]+[ds]p")) }
            for (target in scaleConfig.generateQualifier) {
                // dropLast(2) strips the unit, so 10dp at scale 1.5 gives 15.0dp, with Float
                // printing adding the .0.
                val scaled = dimens.entries.joinToString("") { (name, value) ->
                    "<dimen name=\"$name\">${value.dropLast(2).toFloat() * target.scale}${value.takeLast(2)}</dimen>\n"
                }
                File(output, "values-${target.qualifier}/dimens.xml").apply { parentFile.mkdirs() }
                    .writeText("<resources>\n$scaled</resources>\n")
            }
        }
    }

    /**
     * On a duplicate name the later match wins, since associate keeps the last pair; a missing
     * folder adds nothing.
     */
    private fun dimensIn(folder: String) = resourceDirectories
        .flatMap { File(it, folder).listFiles { file -> file.extension == "xml" }.orEmpty().asList() }
        .flatMap { Regex("<dimen name=\"([^\"]+)\">([^<]*)</dimen>").findAll(it.readText()).toList() }
        .associate { it.groupValues[1] to it.groupValues[2].trim() }
}
