/*
 * Decodes a namespace node as a string-keyed map whose values go back through ScopeSerializer, so
 * namespaces can nest to any depth and each value becomes either a color or another namespace.
 */
package fleet.themes.serialization

import fleet.themes.Palette
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal class ScopeNamespaceSerializer(palette: Palette?) : KSerializer<Scope.Namespace> {
  /**
   * Each nested level gets the same palette to resolve its colors, and an inner object that is not
   * recognized as a color becomes another Namespace.
   */
  private val delegate: KSerializer<Map<String, Scope>> = MapSerializer(String.serializer(),
                                                                        ScopeSerializer(palette))

  // add custom descriptor
  override val descriptor: SerialDescriptor = SerialDescriptor("Scope.Namespace",
                                                               delegate.descriptor)

  override fun deserialize(decoder: Decoder): Scope.Namespace {
    return Scope.Namespace(delegate.deserialize(decoder))
  }

  override fun serialize(encoder: Encoder, value: Scope.Namespace): Nothing {
    TODO("Not yet implemented")
  }
}
