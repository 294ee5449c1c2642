/*
 * Serializable font family and size, with optional weight and italic.
 */
package fleet.themes

import kotlinx.serialization.Serializable

@Serializable
internal data class PFontSpec(
    val family: String,
    val size: Float,
    val weight: Int? = null,
    val italic: Boolean? = null
)
