/*
 * Turns serialized text attributes into the UI's TextAttributes by resolving colors through a
 * name-to-color map and mapping font weight flags to numeric weights.
 */
package fleet.themes

import androidx.compose.ui.graphics.Color
import fleet.compose.theme.text.TextAttributes
import kotlinx.serialization.Serializable

/**
 * foreground and background are palette names or color literals.
 */
@Serializable
internal data class PTextAttributes(
    val foreground: String? = null,
    val background: String? = null,
    val fontStyle: PFontStyle? = null,
    val fontWeight: PFontWeight? = null,
    val border: PTextBorder? = null
) {
    /**
     * Null when nothing resolves.
     */
    fun asAttributes(colors: Map<String, Color>): TextAttributes? {
        // The flags are checked in order, so isBold wins over isSemiBold; neither gives 400, and
        // no fontWeight gives null.
        val weight = fontWeight?.let {
            when {
                it.isBold -> 700
                it.isSemiBold -> 600
                else -> 400
            }
        }
        val attributes = TextAttributes(
            foreground = stringToColor(foreground, colors),
            background = stringToColor(background, colors),
            weight = weight,
            italic = fontStyle?.isItalic,
            decoration = border?.asDecoration(colors)
        )
        // All five fields null means nothing resolved, for example a foreground that is neither a
        // map name nor hex.
        return attributes.takeIf { it != TextAttributes(null, null, null, null, null) }
    }
}
