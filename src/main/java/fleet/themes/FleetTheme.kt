/*
 * Identifies a theme and, unless a loader is given, loads it through ThemeLoader.fromId(id).
 */
package fleet.themes

import fleet.dock.api.ThemeId

class FleetTheme(
  val id: ThemeId,
  val loader: ThemeLoader = ThemeLoader.fromId(id),
  val parentThemeId: ThemeId? = null,
  val withModifier: Boolean = false
)
