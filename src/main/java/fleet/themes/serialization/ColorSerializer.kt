package fleet.themes.serialization

import androidx.compose.ui.graphics.Color
import fleet.themes.Palette
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Chooses the decoder from the JSON shape, so a color may be written either as a string or as an
 * object.
 */
class ColorSerializer(private val palette: Palette?) : JsonContentPolymorphicSerializer<Color>(Color::class) {

    companion object {
        /**
         * Has no palette, so names resolve only through stringToColor.
         */
        val Default = ColorSerializer(null)
    }

    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<Color> =
        when {
            // Any object goes here, even one that fails isColorObject.
            element is JsonObject -> ColorAsObjectSerializer(palette)
            element is JsonPrimitive && element.isColorString() -> ColorAsStringSerializer(palette)
            else -> error("illegal object")
        }
}
