/*
 * Gradle extension with a single file property for the configuration path, created through the
 * injected ObjectFactory.
 */
package app.lws.scaledimens

import javax.inject.Inject
import org.gradle.api.file.RegularFileProperty
import org.gradle.api.model.ObjectFactory

open class ScaleDimensExtension @Inject constructor(private val objects: ObjectFactory) {

    val configPath: RegularFileProperty = objects.fileProperty()
}
