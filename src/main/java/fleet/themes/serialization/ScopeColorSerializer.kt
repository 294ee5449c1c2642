/*
 * Decodes one color leaf of a scope tree by running ColorSerializer with the given palette and
 * wrapping the decoded color in Scope.Color.
 */
package fleet.themes.serialization

import fleet.themes.Palette
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal class ScopeColorSerializer(palette: Palette?) : KSerializer<Scope.Color> {
  /**
   * A null palette is passed on as is, and the descriptor reuses this delegate's shape under its
   * own name.
   */
  private val delegate = ColorSerializer(palette)

  // add custom descriptor
  override val descriptor: SerialDescriptor = SerialDescriptor("Scope.Color", delegate.descriptor)

  override fun deserialize(decoder: Decoder): Scope.Color {
    return Scope.Color(delegate.deserialize(decoder))
  }

  override fun serialize(encoder: Encoder, value: Scope.Color): Nothing {
    TODO("Not yet implemented")
  }
}
