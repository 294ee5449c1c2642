// Stand-in for the editor's UI model module, which is not published: only what the theme module calls.
package noria.model

/**
 * Key of one theme value of type T; keys with the same name are equal.
 */
data class ThemeKey<T>(val name: String)
