@file:JvmName("ColorSerializerKt")

package fleet.themes.serialization

import androidx.compose.ui.graphics.Color
import fleet.themes.Palette
import fleet.themes.stringToColor
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * A palette entry wins over stringToColor, so a palette can shadow a literal color string; null
 * means neither matched.
 */
internal fun toColor(colorName: String, palette: Palette?): Color? {
    palette?.colors?.get(colorName)?.let { return it }
    return stringToColor(colorName)
}

/**
 * True for {"color"} or {"color","opacity"} only; any extra key rejects it.
 */
fun JsonObject.isColorObject() = keys.contains("color") && (keys.size == 1 || keys.contains("opacity") && keys.size == 2)

fun JsonPrimitive.isColorString() = isString

fun JsonElement.isColorElement(): Boolean = this is JsonObject && isColorObject() || this is JsonPrimitive && isColorString()
