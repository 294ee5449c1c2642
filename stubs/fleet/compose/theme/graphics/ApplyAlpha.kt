// Stand-in for the editor's UI graphics helpers, which are not published: only what the theme module calls.
package fleet.compose.theme.graphics

import androidx.compose.ui.graphics.Color

/**
 * The same color with its alpha multiplied by factor.
 */
fun Color.applyAlpha(factor: Float): Color = copy(alpha = alpha * factor)
