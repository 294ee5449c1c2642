@file:JvmName("ColorsSerializerKt")

package fleet.themes.serialization

import androidx.compose.ui.graphics.Color
import fleet.themes.Colors

internal fun toColors(namespace: Scope.Namespace): Colors {
    val colors = mutableMapOf<String, Color>()

    // flattens nested namespaces into dot-separated keys
    fun MutableMap<String, Color>.collectTo(namespace: Scope.Namespace, prefix: String = "") {
        namespace.namespace.forEach { (name, scope) ->
            val key = listOf(prefix, name).filter { it.isNotEmpty() }.joinToString(".")
            // A later entry with the same flattened key overwrites an earlier one.
            when (scope) {
                is Scope.Color -> this[key] = scope.color
                is Scope.Namespace -> collectTo(scope, key)
            }
        }
    }

    colors.collectTo(namespace)
    return Colors(colors)
}
