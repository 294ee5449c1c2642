package fleet.themes

import fleet.dock.api.ThemeId
import java.nio.file.Path

/**
 * The README's example. With no argument it loads DEFAULT_THEME; with FILE [PARENT_ID] it loads
 * FILE over the bundled theme PARENT_ID. Prints each key's name and value, sorted by name.
 */
fun main(args: Array<String>) {
  val theme = if (args.isEmpty()) DEFAULT_THEME else {
    val path = Path.of(args[0])
    // The theme id is the file name; without a second argument the parent is null.
    FleetTheme(ThemeId(path.fileName.toString()), ThemeLoader.fromPath(path), args.getOrNull(1)?.let(::ThemeId))
  }
  // Sorting by key name makes the printed order stable whatever the map order is.
  for ((key, value) in theme.load().entries.sortedBy { it.key.name }) {
    println("${key.name} = $value")
  }
}
