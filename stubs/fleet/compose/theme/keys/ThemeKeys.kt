// Stand-in for the editor's UI theme keys, which are not published: only the keys the theme module names.
package fleet.compose.theme.keys

import androidx.compose.ui.unit.Dp
import noria.model.ThemeKey

object ThemeKeys {
    val iconSize = ThemeKey<Dp>("iconSize")
}
