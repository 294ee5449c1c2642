/*
 * Serialized text style whose font spec fields, line height and baseline shift are copied into the
 * UI's TextSpec.
 */
package fleet.themes

import fleet.compose.theme.text.TextSpec
import kotlinx.serialization.Serializable

@Serializable
internal data class PTextSpec(
    val fontSpec: PFontSpec,
    val lineHeight: Float? = null,
    val baselineShift: Float? = null
) {
    fun asTextSpec(): TextSpec =
        TextSpec(fontSpec.family, fontSpec.size, fontSpec.weight, fontSpec.italic, lineHeight, baselineShift)
}
