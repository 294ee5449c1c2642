/*
 * Reads a theme's JSON sections into a ThemeData record, then flattens stacked records into one
 * persistent map keyed by ThemeKey. load reads the parent theme first, then this theme, using the
 * parent's palette to resolve color names. It merges MINIMAL, then the parent, then this theme, so
 * later layers win key by key; textAttributes is the only section replaced whole rather than
 * merged. toMap then turns each section into ThemeKey entries, resolving text attributes against
 * the merged palette.
 */
package fleet.themes

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import fleet.compose.theme.keys.ThemeKeys
import fleet.themes.serialization.ColorsSerializer
import fleet.themes.serialization.PaletteSerializer
import kotlinx.collections.immutable.PersistentMap
import kotlinx.collections.immutable.persistentHashMapOf
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import noria.model.ThemeKey

/**
 * Reads this theme over its parent, if any, and over ThemeData.MINIMAL.
 */
fun FleetTheme.load(): PersistentMap<ThemeKey<*>, Any> {
  // The parent is read on its own with an empty palette, and its own parentThemeId is not
  // followed, so only one level of inheritance applies.
  val parent = parentThemeId?.let { FleetTheme(it).read(Palette.empty) }
  // Example: MINIMAL sets iconSize to 16.dp; a theme whose meta has iconSize "20" yields 20.dp,
  // and one without it keeps 16.dp.
  return ThemeData.MINIMAL.merge(parent).merge(read(parent?.palette ?: Palette.empty)).toMap()
}

// The meta values a theme file may set, each read from the entry named as its key.
private val META_RETRIEVERS = listOf(
  KeyRetriever(ThemeKeys.iconSize, { it.toFloat().dp }, { it > 0.dp }),
)

/**
 * Yields null when the entry is absent or fails validation, so the lower layer's value survives;
 * "0" becomes 0.dp, fails the check and is dropped, while a non-numeric value throws from toFloat.
 */
private fun <T> KeyRetriever<T>.retrieveFrom(meta: Map<String, String>): T? =
  meta[key.name]?.let(retrieve)?.takeIf(validate)

// Colors resolve names against the parent's palette with this theme's own over it.
private fun FleetTheme.read(parentPalette: Palette): ThemeData {
  // The whole stream is parsed at once and closed by use; a top-level value that is not a JSON
  // object throws from jsonObject.
  val sections = loader.inputProvider().use { Json.parseToJsonElement(it.reader().readText()).jsonObject }
  // A missing section yields null rather than failing.
  fun <T> section(name: String, deserializer: DeserializationStrategy<T>): T? =
    sections[name]?.let { Json.decodeFromJsonElement(deserializer, it) }

  val meta = section("meta", MapSerializer(String.serializer(), String.serializer())).orEmpty()
  val palette = section("palette", PaletteSerializer) ?: Palette.empty
  // Colors see the parent's palette with this theme's names over it, but only this theme's own
  // palette is kept, and textAttributes stays null when absent so merge keeps the lower layer's.
  return ThemeData(
    META_RETRIEVERS.mapNotNull { retriever -> retriever.retrieveFrom(meta)?.let { retriever.key to it } }.toMap(),
    section("textAttributes", MapSerializer(String.serializer(), PTextAttributes.serializer())),
    section("styles", MapSerializer(String.serializer(), PTextSpec.serializer())).orEmpty(),
    section("colors", ColorsSerializer(Palette(palette.prefix, parentPalette.colors + palette.colors))) ?: Colors.empty,
    palette,
  )
}

private data class ThemeData(
  val meta: Map<ThemeKey<*>, Any>,
  val textAttributes: Map<String, PTextAttributes>?,
  val styles: Map<String, PTextSpec>,
  val colors: Colors,
  val palette: Palette,
) {

  /**
   * Entries from other override this record's on equal keys, a null other returns this unchanged,
   * and the palette prefix always comes from the receiver.
   */
  fun merge(other: ThemeData?): ThemeData = other?.let { theme ->
      ThemeData(
        meta + theme.meta,
        theme.textAttributes ?: textAttributes,
        styles + theme.styles,
        Colors(colors.colors + theme.colors.colors),
        Palette(palette.prefix, palette.colors + theme.palette.colors),
      )
    }
    ?: this

  /**
   * Empty sections are skipped; they are written in the order meta, text attributes, styles,
   * colors, so a later section replaces an equal key from an earlier one.
   */
  fun toMap(): PersistentMap<ThemeKey<*>, Any> = persistentHashMapOf<ThemeKey<*>, Any>().builder().apply {
    if (meta.isNotEmpty()) {
      putAll(meta)
    }
    if (textAttributes?.isNotEmpty() == true) {
      // Only text attributes receive the palette map; styles and colors ignore it.
      resolve(textAttributes, this) { attrs, colors -> attrs.asAttributes(colors) }
    }
    if (styles.isNotEmpty()) {
      resolve(styles, this) { spec, _ -> spec.asTextSpec() }
    }
    if (colors.colors.isNotEmpty()) {
      resolve(colors.colors, this) { color, _ -> color }
    }
  }.build()

  // Stores each transformed entry under a theme key of the same name, skipping null results.
  private fun <F, T> resolve(from: Map<String, F>, to: MutableMap<ThemeKey<*>, Any>, transform: (F, Map<String, Color>) -> T) {
    // After merging, this palette holds MINIMAL's, the parent's and the theme's own colors, the
    // later ones winning.
    val nameToColor = palette.colors

    for ((name, value) in from) {
      val transformed = transform(value, nameToColor)
      if (transformed != null) {
        // The key is rebuilt from the name alone, so its type parameter is not checked against the
        // stored value.
        to[ThemeKey<T>(name)] = transformed
      }
    }
  }

  companion object {
    /**
     * Bottom layer of every load: a 16.dp icon size and the built-in text styles, with no text
     * attributes so any theme that sets them supplies the whole set.
     */
    val MINIMAL: ThemeData = ThemeData(
      mapOf(
        ThemeKeys.iconSize to 16.dp,
      ),
      null,
      mapOf(
        "default.text" to FigmaOptimizedText.default.toPTextSpec(),
        "default.multiline.text" to FigmaOptimizedText.defaultMultiline.toPTextSpec(),
        "default.semi.bold.text" to FigmaOptimizedText.default.toPTextSpec(fontWeight = 600),
        "default.bold.text" to FigmaOptimizedText.default.toPTextSpec(fontWeight = 700),
        "default.extra.bold.text" to FigmaOptimizedText.default.toPTextSpec(fontWeight = 800),
        "default.italic.text" to FigmaOptimizedText.default.toPTextSpec(italic = true),
        "default.semi.bold.italic.text" to FigmaOptimizedText.default.toPTextSpec(fontWeight = 600, italic = true),
        "header.1.text" to FigmaOptimizedText.header1.toPTextSpec(fontWeight = 700),
        "header.2.text" to FigmaOptimizedText.header2.toPTextSpec(),
        "header.2.bold.text" to FigmaOptimizedText.header2.toPTextSpec(fontWeight = 700),
        "header.3.text" to FigmaOptimizedText.header3.toPTextSpec(),
        "header.3.bold.text" to FigmaOptimizedText.header3.toPTextSpec(fontWeight = 700),
        "medium.text" to FigmaOptimizedText.medium.toPTextSpec(),
        "medium.bold.text" to FigmaOptimizedText.medium.toPTextSpec(fontWeight = 700),
        "small.text" to FigmaOptimizedText.small.toPTextSpec(),
        "small.semi.bold.text" to FigmaOptimizedText.small.toPTextSpec(fontWeight = 500),
        "small.italic.text" to PTextSpec(PFontSpec("Inter", 11f, italic = true), 1.27f),
        "extra.small.text" to PTextSpec(PFontSpec(FigmaOptimizedText.default.fontFamily, 8f)),
        "code.text" to FigmaOptimizedText.code.toPTextSpec(),
        "code.semi.bold.text" to FigmaOptimizedText.code.toPTextSpec(fontWeight = 500),
        "code.italic.text" to FigmaOptimizedText.code.toPTextSpec(italic = true),
        "code.small.text" to FigmaOptimizedText.codeSmall.toPTextSpec(),
        "tab.textSpec" to FigmaOptimizedText.default.toPTextSpec(),
        "tab.preview.textSpec" to FigmaOptimizedText.default.toPTextSpec(italic = true),
      ),
      Colors.empty,
      Palette.empty,
    )
  }
}
