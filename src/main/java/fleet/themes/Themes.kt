/*
 * Declares the bundled themes by id; the default dark and light set withModifier to true, the
 * islands pair to false, dark purple leaves it unset, and the default is dark.
 */
package fleet.themes

import fleet.dock.api.ThemeId

val THEME_DEFAULT_DARK = FleetTheme(ThemeId("dark"), withModifier = true)
val THEME_DEFAULT_LIGHT = FleetTheme(ThemeId("light"), withModifier = true)

val THEME_ISLANDS_DARK = FleetTheme(ThemeId("islands_dark"), withModifier = false)
val THEME_ISLANDS_LIGHT = FleetTheme(ThemeId("islands_light"), withModifier = false)

val DARK_PURPLE_THEME = FleetTheme(ThemeId("dark_purple"))

val DEFAULT_THEME = THEME_DEFAULT_DARK

val BUNDLED_THEMES = setOf(THEME_DEFAULT_DARK, THEME_DEFAULT_LIGHT, THEME_ISLANDS_DARK, THEME_ISLANDS_LIGHT, DARK_PURPLE_THEME)
