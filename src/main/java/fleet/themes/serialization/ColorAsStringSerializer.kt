/*
 * Decodes a colour from a JSON string. The name is looked up in the palette first, then parsed by
 * stringToColor, and a name that neither resolves falls back to a transparent colour instead of
 * failing.
 */
package fleet.themes.serialization

import androidx.compose.ui.graphics.Color
import fleet.themes.Palette
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal class ColorAsStringSerializer(private val palette: Palette?) : KSerializer<Color> {

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("ColorAsString", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): Color {
        val colorName = decoder.decodeString()
        return toColor(colorName, palette) ?: defaultColor
    }

    /**
     * Computed on each access: it prefers the palette's own Transparent entry and uses
     * Color.Transparent when that entry or the palette is missing.
     */
    private val defaultColor: Color
        get() = palette?.colors?.get("Transparent") ?: Color.Transparent

    override fun serialize(encoder: Encoder, value: Color) = TODO("Not yet implemented")

}
