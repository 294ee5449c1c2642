/*
 * Serializable font style, with isItalic true only for ITALIC.
 */
package fleet.themes

import kotlinx.serialization.Serializable

@Serializable
internal enum class PFontStyle {
    NORMAL,
    ITALIC;

    val isItalic: Boolean
        get() = this == ITALIC
}
