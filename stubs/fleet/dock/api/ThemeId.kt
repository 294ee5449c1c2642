// Stand-in for the editor's dock API module, which is not published: only what the theme module calls.
package fleet.dock.api

/**
 * Names a theme; themes are told apart by id.
 */
data class ThemeId(val id: String)
