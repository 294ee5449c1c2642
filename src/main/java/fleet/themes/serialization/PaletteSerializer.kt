/*
 * Decodes a palette from a JSON object that maps names to colours. Each value goes through
 * ColorSerializer.Default, which has no palette, so entries resolve only through stringToColor and
 * cannot refer to other palette names.
 */
package fleet.themes.serialization

import androidx.compose.ui.graphics.Color
import fleet.themes.Palette
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PaletteSerializer : KSerializer<Palette> {

    private val delegate = MapSerializer(String.serializer(), ColorSerializer.Default)

    override val descriptor: SerialDescriptor = SerialDescriptor("Palette", delegate.descriptor)

    /**
     * Only the name-to-colour map comes from the input; the other constructor argument is fixed.
     */
    override fun deserialize(decoder: Decoder): Palette = Palette("", delegate.deserialize(decoder))

    override fun serialize(encoder: Encoder, value: Palette) = TODO("Not yet implemented")

}
