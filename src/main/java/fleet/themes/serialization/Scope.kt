/*
 * Models theme scopes as a tree of string-keyed namespaces that hold further scopes, with colors
 * as leaves.
 */
package fleet.themes.serialization

import kotlin.jvm.JvmInline

internal sealed interface Scope {
  class Namespace(val namespace: Map<String, Scope>) : Scope

  @JvmInline
  value class Color(val color: androidx.compose.ui.graphics.Color) : Scope
}
