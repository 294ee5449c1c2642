/*
 * Holds a font family, integer size, absolute line height and baseline shift, and turns them into
 * a PTextSpec whose line height is a multiple of the size; the companion defines fixed presets.
 */
package fleet.themes

internal data class FigmaOptimizedText(val fontFamily: String,
                                      val fontSize: Int,
                                      val lineHeight: Int,
                                      val baselineShift: Float) {

    /**
     * Divides lineHeight by fontSize as floats, so header1 gives 28/22 ≈ 1.27 and code gives 22/13
     * ≈ 1.69; weight and italic default to 400 and false, but callers may pass null through to
     * PFontSpec.
     */
    fun toPTextSpec(fontWeight: Int? = 400, italic: Boolean? = false) =
        PTextSpec(
            fontSpec = PFontSpec(fontFamily, fontSize.toFloat(), fontWeight, italic),
            lineHeight = lineHeight.toFloat() / fontSize.toFloat(),
            baselineShift = baselineShift)

    companion object {

        // Every preset uses size 13 except the headers, small and medium; baselineShift is passed
        // through unchanged.
        val default = FigmaOptimizedText("Inter", 13, 16, -0.010999F)
        val defaultMultiline = FigmaOptimizedText("Inter", 13, 18, -0.009772029F)
        val code = FigmaOptimizedText("JetBrains Mono", 13, 22, -0.007940001F)
        val codeSmall = FigmaOptimizedText("JetBrains Mono", 13, 16, 0.03499F)
        val header1 = FigmaOptimizedText("Inter", 22, 28, 0F)
        val header2 = FigmaOptimizedText("Inter", 18, 22, -0.013348961F)
        val header3 = FigmaOptimizedText("Inter", 15, 20, 0.01482F)
        val small = FigmaOptimizedText("Inter", 11, 14, 6.0000002E-5F)
        val medium = FigmaOptimizedText("Inter", 12, 16, 0.01482F)
    }
}
