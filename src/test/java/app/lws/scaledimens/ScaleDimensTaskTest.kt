/*
 * Runs the example end to end and checks one sw600dp file from the debug generator.
 */
package app.lws.scaledimens

import java.io.File
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class ScaleDimensTaskTest {
    @Test
    fun `example scales debug's dp and sp dimens`() {
        // The paths are relative, so the test runs from the folder that holds example.
        main(arrayOf("example/app", "example/scale-dimens.yaml"))
        assertEquals(
            "<resources>\n<dimen name=\"margin\">15.0dp</dimen>\n<dimen name=\"text\">21.0sp</dimen>\n</resources>\n",
            File("example/app/build/generated/res/scaleDimensdebug/values-sw600dp/dimens.xml").readText()
        )
    }
}
