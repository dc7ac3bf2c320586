/*
 * Pairs one base qualifier with the target qualifiers to generate, both empty by default.
 */
package app.lws.scaledimens

class ScaleDimensConfig @JvmOverloads constructor(
    var baseQualifier: String = "",
    var generateQualifier: List<TargetQualifier> = emptyList()
)
