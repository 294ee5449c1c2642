/*
 * Serializable text border settings, turned into a BORDER-style NoriaTextDecoration whose color
 * comes from stringToColor with a supplied color map.
 */
package fleet.themes

import androidx.compose.ui.graphics.Color
import fleet.compose.theme.text.NoriaTextDecoration
import kotlinx.serialization.Serializable

@Serializable
internal data class PTextBorder(
    var color: String? = null,
    var thickness: Double? = 1.0
) {
    /**
     * A null thickness falls back to 1.0, so thickness = null yields 1.0f.
     */
    fun asDecoration(colors: Map<String, Color>): NoriaTextDecoration =
        NoriaTextDecoration(
            color = stringToColor(color, colors),
            style = NoriaTextDecoration.Style.BORDER,
            thickness = (thickness ?: 1.0).toFloat()
        )
}
