/*
 * Pairs a ThemeKey with a string-to-value function and a predicate on values of the key's type.
 */
package fleet.themes

import noria.model.ThemeKey

internal data class KeyRetriever<T>(
  val key: ThemeKey<T>,
  val retrieve: (String) -> T,
  val validate: (T) -> Boolean
)
