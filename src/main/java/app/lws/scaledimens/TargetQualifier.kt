package app.lws.scaledimens

/**
 * A qualifier to generate and the factor its dimens are scaled by; empty defaults allow no-arg
 * construction.
 */
class TargetQualifier @JvmOverloads constructor(
    var qualifier: String = "",
    var scale: Float = 0f
)
