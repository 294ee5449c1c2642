package fleet.themes.serialization

import fleet.themes.Colors
import fleet.themes.Palette
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Decodes nested color scopes, resolving names against the palette, then flattens them into one
 * map.
 */
class ColorsSerializer(palette: Palette?) : KSerializer<Colors> {

    private val delegate = ScopeNamespaceSerializer(palette)

    override val descriptor: SerialDescriptor = SerialDescriptor("Colors", delegate.descriptor)

    /**
     * The nested scope tree is flattened by toColors.
     */
    override fun deserialize(decoder: Decoder): Colors =
        toColors(
            delegate.deserialize(decoder)
        )

    override fun serialize(encoder: Encoder, value: Colors) = TODO("Not yet implemented")

}
