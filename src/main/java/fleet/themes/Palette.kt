package fleet.themes

import androidx.compose.ui.graphics.Color

/**
 * Named colors that theme colors and text attributes may refer to by name.
 */
data class Palette(val prefix: String, val colors: Map<String, Color>) {

    companion object {
        val empty: Palette = Palette("", emptyMap())
    }
}

private val HEX_COLOR = Regex("#([0-9a-fA-F]{6}|[0-9a-fA-F]{8})")

/**
 * A name in colors gives that color; otherwise "#RRGGBB" or "#RRGGBBAA" (alpha last) is parsed.
 * Null, and anything else, gives null.
 */
fun stringToColor(name: String?, colors: Map<String, Color> = emptyMap()): Color? {
    if (name == null) return null
    // A map entry wins even when the name also looks like a hex literal.
    colors[name]?.let { return it }
    if (!HEX_COLOR.matches(name)) return null
    // "#123456" pads to 123456FF (opaque); the shift and toInt keep the low 32 bits, giving
    // 0xFF123456.
    val rgba = name.substring(1).padEnd(8, 'F').toLong(16)
    // Color(Int) takes ARGB: move the alpha byte from last to first.
    return Color(((rgba shl 24) or (rgba shr 8)).toInt())
}
