/*
 * Builds a Colors map from a theme's colour tree. ScopeNamespaceSerializer decodes the nested
 * scopes using the given palette, and toColors then walks that tree into one flat map keyed by
 * dotted path.
 */
package fleet.themes.serialization

import androidx.compose.ui.graphics.Color
import fleet.themes.Colors
import fleet.themes.Palette
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class ColorsSerializer(palette: Palette?) : KSerializer<Colors> {

    private val delegate = ScopeNamespaceSerializer(palette)

    override val descriptor: SerialDescriptor = SerialDescriptor("Colors", delegate.descriptor)

    override fun deserialize(decoder: Decoder): Colors =
        toColors(
            delegate.deserialize(decoder)
        )

    override fun serialize(encoder: Encoder, value: Colors) = TODO("Not yet implemented")

}

/**
 * Only Color leaves become entries; namespaces contribute their names as key prefixes.
 */
internal fun toColors(namespace: Scope.Namespace): Colors {
    val colors = mutableMapOf<String, Color>()

    // flattens nested namespaces into dot-separated keys
    fun MutableMap<String, Color>.collectTo(namespace: Scope.Namespace, prefix: String = "") {
        namespace.namespace.forEach { (name, scope) ->
            val key = listOf(prefix, name).filter { it.isNotEmpty() }.joinToString(".")
            when (scope) {
                is Scope.Color -> this[key] = scope.color
                is Scope.Namespace -> collectTo(scope, key)
            }
        }
    }

    colors.collectTo(namespace)
    return Colors(colors)
}
