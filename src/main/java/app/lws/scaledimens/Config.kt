/*
 * Wraps the list of scale configurations, empty unless one is given.
 */
package app.lws.scaledimens

class Config @JvmOverloads constructor(
    var config: List<ScaleDimensConfig> = emptyList()
)
