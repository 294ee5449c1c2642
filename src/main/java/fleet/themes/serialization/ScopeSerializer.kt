/*
 * Picks, for each JSON element, whether a scope value decodes as a color leaf or as a namespace,
 * and hands the same palette to either one.
 */
package fleet.themes.serialization

import fleet.themes.Palette
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement

internal class ScopeSerializer(private val palette: Palette?) : JsonContentPolymorphicSerializer<Scope>(
  Scope::class) {
  override fun selectDeserializer(element: JsonElement): DeserializationStrategy<Scope> {
    // Any element that is not a color is decoded as a namespace map.
    return if (element.isColorElement()) {
      ScopeColorSerializer(palette)
    }
    else {
      ScopeNamespaceSerializer(palette)
    }
  }
}
