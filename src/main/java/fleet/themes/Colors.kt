/*
 * Wraps a map of names to colors; the companion's empty instance holds no entries.
 */
package fleet.themes

import androidx.compose.ui.graphics.Color

data class Colors(val colors: Map<String, Color>) {

    companion object {
        val empty: Colors = Colors(emptyMap())
    }
}
