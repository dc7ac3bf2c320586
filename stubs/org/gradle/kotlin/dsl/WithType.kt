// Stand-in for Gradle's Kotlin DSL withType: its jar is not on Maven Central.
package org.gradle.kotlin.dsl

import org.gradle.api.DomainObjectCollection

inline fun <reified S : Any> DomainObjectCollection<in S>.withType(noinline configuration: S.() -> Unit) =
    withType(S::class.java, configuration)
