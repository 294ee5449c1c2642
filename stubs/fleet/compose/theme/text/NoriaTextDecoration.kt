// Stand-in for the editor's UI text types, which are not published: only what the theme module hands the UI.
package fleet.compose.theme.text

import androidx.compose.ui.graphics.Color

data class NoriaTextDecoration(val color: Color?, val style: Style, val thickness: Float) {
    enum class Style { BORDER }
}

data class TextSpec(
    val family: String,
    val size: Float,
    val weight: Int?,
    val italic: Boolean?,
    val lineHeight: Float?,
    val baselineShift: Float?,
)

data class TextAttributes(
    val foreground: Color?,
    val background: Color?,
    val weight: Int?,
    val italic: Boolean?,
    val decoration: NoriaTextDecoration?,
)
