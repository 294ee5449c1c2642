/*
 * Wraps a factory that opens a theme's JSON stream anew on each call, either from a file path or
 * from a bundled resource named by theme id.
 */
package fleet.themes

import fleet.dock.api.ThemeId
import java.io.InputStream
import java.nio.file.Files
import java.nio.file.Path

class ThemeLoader(internal val inputProvider: () -> InputStream) {
  companion object {
    fun fromPath(path: Path) = ThemeLoader { Files.newInputStream(path) }

    internal fun fromId(themeId: ThemeId) = ThemeLoader {
      ThemeLoader::class.java.module.getResourceAsStream("fleet/themes/${themeId.id}.json")
    }
  }
}
