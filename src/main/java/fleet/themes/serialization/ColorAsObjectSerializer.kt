/*
 * Decodes a colour written as an object with a color field and an optional opacity: the color
 * field is read through ColorAsStringSerializer with the same palette, and the opacity then scales
 * the result's alpha.
 */
package fleet.themes.serialization

import androidx.compose.ui.graphics.Color
import fleet.compose.theme.graphics.applyAlpha
import fleet.themes.Palette
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal class ColorAsObjectSerializer(palette: Palette?) : KSerializer<Color> {

    private val delegate = ThemeColor.serializer(ColorAsStringSerializer(palette))

    /**
     * Reuses the delegate's structure under its own serial name, so the expected input has the
     * ThemeColor shape.
     */
    override val descriptor: SerialDescriptor = SerialDescriptor("ColorAsObject", delegate.descriptor)

    override fun deserialize(decoder: Decoder): Color {
        val color = delegate.deserialize(decoder)
        val baseColor = color.color
        // opacity is given in percent
        color.opacity?.let {
            // An opacity of 50 passes 0.5f to applyAlpha; without opacity the resolved colour is
            // returned as is.
            return baseColor.applyAlpha(it / 100f)
        }
        return baseColor
    }

    override fun serialize(encoder: Encoder, value: Color) = TODO("Not yet implemented")

    /**
     * Generic over T so that serializer(...) can take the palette-aware string serializer for the
     * color field.
     */
    @Serializable
    private data class ThemeColor<T>(val color: T, val opacity: Float? = null)
}
