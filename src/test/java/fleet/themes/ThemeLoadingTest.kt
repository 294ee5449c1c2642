/*
 * Tests theme loading end to end for each bundled theme, a JSON file over a named parent theme,
 * and a file with no parent. Each file is written to a JUnit temp directory and read through
 * ThemeLoader.fromPath into FleetTheme. The map that load() returns is checked key by key.
 */
package fleet.themes

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import fleet.compose.theme.keys.ThemeKeys
import fleet.compose.theme.text.NoriaTextDecoration
import fleet.compose.theme.text.TextAttributes
import fleet.dock.api.ThemeId
import noria.model.ThemeKey
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.nio.file.Path
import kotlin.io.path.writeText

class ThemeLoadingTest {
  @TempDir
  lateinit var dir: Path

  private fun key(name: String) = ThemeKey<Any>(name)

  private fun loadFile(json: String, parent: String? = null): Map<ThemeKey<*>, Any> {
    // Each call overwrites the same theme.json in the per-test temp directory.
    val file = dir.resolve("theme.json").apply { writeText(json) }
    return FleetTheme(ThemeId("test"), ThemeLoader.fromPath(file), parent?.let(::ThemeId)).load()
  }

  @Test
  fun `every bundled theme loads with its own colors over the minimal base`() {
    val loaded = BUNDLED_THEMES.map { it.load() }

    for (theme in loaded) {
      assertEquals(16.dp, theme[ThemeKeys.iconSize])
      assertEquals(FigmaOptimizedText.default.toPTextSpec().asTextSpec(), theme[key("default.text")])
      assertTrue(theme[key("button.background.hovered")] is Color)
      assertTrue(theme[key("keyword")] is TextAttributes)
    }
    // The set of backgrounds is as large as the list only if no two bundled themes share a
    // background.
    assertEquals(BUNDLED_THEMES.size, loaded.map { it[key("background")] }.toSet().size)
  }

  @Test
  fun `a theme file over a parent`() {
    val dark = THEME_DEFAULT_DARK.load()
    val theme = loadFile("""
      {
        "meta": {"iconSize": "20"},
        "palette": {"Accent": "#FF0000"},
        "colors": {"accent": "Accent", "text": "Surface", "panel": {"border": "#00FF00"}},
        "textAttributes": {"string": {"foreground": "#00FF00"}}
      }
    """, parent = "dark")

    assertEquals(20.dp, theme[ThemeKeys.iconSize])
    assertEquals(Color(0xFFFF0000), theme[key("accent")])
    // The file's palette lacks Surface, yet the assertion expects the dark parent's
    // panel.background color.
    assertEquals(dark[key("panel.background")], theme[key("text")])
    assertEquals(Color(0xFF00FF00), theme[key("panel.border")])
    assertEquals(dark[key("background")], theme[key("background")])
    assertEquals(dark[key("button.background")], theme[key("button.background")])
    assertTrue(theme[key("string")] is TextAttributes)
    // keyword is absent from the file's textAttributes and is expected not to be inherited from
    // the parent.
    assertFalse(theme.containsKey(key("keyword")))
  }

  @Test
  fun `meta validation, key clashes and text attributes`() {
    val theme = loadFile("""
      {
        "meta": {"iconSize": "0"},
        "styles": {"shared": {"fontSpec": {"family": "Inter", "size": 13}}, "own.text": {"fontSpec": {"family": "Mono", "size": 9}, "lineHeight": 1.5}},
        "colors": {"shared": "#FF0000"},
        "textAttributes": {
          "unresolved": {"foreground": "NoSuchColor"},
          "marked": {"fontWeight": "SEMI_BOLD", "fontStyle": "ITALIC", "border": {"color": "#FF0000", "thickness": null}}
        }
      }
    """)

    // An iconSize of 0 in meta is expected to give way to the default 16dp.
    assertEquals(16.dp, theme[ThemeKeys.iconSize])
    // shared is both a style and a color; the color is expected under that key.
    assertEquals(Color(0xFFFF0000), theme[key("shared")])
    assertEquals(PTextSpec(PFontSpec("Mono", 9f), 1.5f).asTextSpec(), theme[key("own.text")])
    assertTrue(theme.containsKey(key("default.text")))
    // A foreground that names no known color leaves every attribute null, so asAttributes returns
    // null and no entry is expected.
    assertFalse(theme.containsKey(key("unresolved")))
    assertEquals(
      TextAttributes(null, null, 600, true, NoriaTextDecoration(Color(0xFFFF0000), NoriaTextDecoration.Style.BORDER, 1f)),
      theme[key("marked")])
  }
}
