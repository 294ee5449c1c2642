/*
 * Picks how to decode a colour from the shape of the JSON element. Objects go to
 * ColorAsObjectSerializer and strings to ColorAsStringSerializer, both given this instance's
 * palette. Any other element fails. Default carries no palette, so it only resolves names that
 * stringToColor can parse.
 */
package fleet.themes.serialization

import androidx.compose.ui.graphics.Color
import fleet.themes.Palette
import fleet.themes.stringToColor
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class ColorSerializer(private val palette: Palette?) : JsonContentPolymorphicSerializer<Color>(Color::class) {

    companion object {
        val Default = ColorSerializer(null)
    }

    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<Color> =
        when {
            element is JsonObject -> ColorAsObjectSerializer(palette)
            element is JsonPrimitive && element.isColorString() -> ColorAsStringSerializer(palette)
            else -> error("illegal object")
        }
}

/**
 * Palette entries win over stringToColor, so a palette can redefine a name that would otherwise
 * parse. Null means neither source matched.
 */
internal fun toColor(colorName: String, palette: Palette?): Color? {
    palette?.colors?.get(colorName)?.let { return it }
    return stringToColor(colorName)
}

/**
 * True only for {color} or {color, opacity}. For example, {opacity} alone or {color, alpha} gives
 * false.
 */
fun JsonObject.isColorObject() = keys.contains("color") && (keys.size == 1 || keys.contains("opacity") && keys.size == 2)

fun JsonPrimitive.isColorString() = isString

fun JsonElement.isColorElement(): Boolean = this is JsonObject && isColorObject() || this is JsonPrimitive && isColorString()
