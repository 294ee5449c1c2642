/*
 * Tests JSON decoding of palettes, nested color maps and single color strings, and also
 * stringToColor. Nested objects flatten into dotted keys, while an object holding only color and
 * opacity is read as one color.
 */
package fleet.themes.serialization

import androidx.compose.ui.graphics.Color
import fleet.themes.Palette
import fleet.themes.stringToColor
import kotlinx.serialization.json.Json
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class ColorSerializationTest {
  private val red = Color(0xFFFF0000)
  private val blue = Color(0xFF0000FF)

  @Test
  fun `decodes a palette and nested colors that refer to it`() {
    val palette = Json.decodeFromString(PaletteSerializer, """{"Accent": "#0000FF", "Half": {"color": "#FF0000", "opacity": 50}}""")
    val colors = Json.decodeFromString(ColorsSerializer(palette), """
      {"accent": "Accent", "button": {"text": "#FF0000", "hover": {"background": {"color": "Accent", "opacity": 50}}}}
    """).colors

    assertEquals(setOf("accent", "button.text", "button.hover.background"), colors.keys)
    assertEquals(blue, colors["accent"])
    assertEquals(red, colors["button.text"])
    // opacity 50 is expected to give an alpha near 0.5, so opacity reads as a percentage.
    assertEquals(0.5f, colors.getValue("button.hover.background").alpha, 0.01f)
    assertEquals(blue.copy(alpha = 1f), colors.getValue("button.hover.background").copy(alpha = 1f))
    assertEquals(0.5f, palette.colors.getValue("Half").alpha, 0.01f)
  }

  @Test
  fun `a string is a palette name before a literal, else the Transparent fallback`() {
    // The palette maps a hex literal to blue, which shows whether a palette name is looked up
    // before hex parsing.
    val palette = Palette("", mapOf("#FF0000" to blue, "Transparent" to red))
    fun decode(serializer: ColorSerializer, json: String) = Json.decodeFromString(serializer, json)

    assertEquals(blue, decode(ColorSerializer(palette), "\"#FF0000\""))
    assertEquals(red, decode(ColorSerializer.Default, "\"#FF0000\""))
    // An unknown name falls back to the palette's Transparent entry, here red; the Default
    // serializer falls back to Color.Transparent instead.
    assertEquals(red, decode(ColorSerializer(palette), "\"NoSuchColor\""))
    assertEquals(Color.Transparent, decode(ColorSerializer.Default, "\"NoSuchColor\""))
    // A JSON number is not a color string and is expected to throw IllegalStateException.
    assertThrows<IllegalStateException> { decode(ColorSerializer.Default, "42") }
  }

  @Test
  fun `an object with a key besides color and opacity is a scope`() {
    val colors = Json.decodeFromString(ColorsSerializer(Palette.empty), """{"link": {"color": "#FF0000", "visited": "#0000FF"}}""").colors

    assertEquals(mapOf("link.color" to red, "link.visited" to blue), colors)
  }

  @Test
  fun `stringToColor reads names from the map and both hex formats`() {
    assertEquals(blue, stringToColor("Accent", mapOf("Accent" to blue)))
    assertEquals(Color(0xFF123456), stringToColor("#123456"))
    // The alpha byte 0x78 moves from last to first in the ARGB value.
    assertEquals(Color(0x78123456), stringToColor("#12345678"))
    assertNull(stringToColor(null, mapOf("Accent" to blue)))
    // Five hex digits match neither the 6-digit nor the 8-digit form, so the result is null.
    assertNull(stringToColor("#12345"))
    assertNull(stringToColor("red"))
  }
}
