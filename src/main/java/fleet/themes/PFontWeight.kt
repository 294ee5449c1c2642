/*
 * Serializable font weight; isBold is true only for BOLD, so SEMI_BOLD reports false.
 */
package fleet.themes

import kotlinx.serialization.Serializable

@Serializable
internal enum class PFontWeight {
    NORMAL,
    BOLD,
    SEMI_BOLD;

    val isBold: Boolean
        get() = this == BOLD

    val isSemiBold: Boolean
        get() = this == SEMI_BOLD
}
