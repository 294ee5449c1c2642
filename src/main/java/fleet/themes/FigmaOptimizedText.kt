package fleet.themes

internal data class FigmaOptimizedText(val fontFamily: String,
                                      val fontSize: Int,
                                      val lineHeight: Int,
                                      val baselineShift: Float) {

    /**
     * Weight and italic default to 400 and non-italic; passing null forwards null to PFontSpec.
     */
    fun toPTextSpec(weight: Int? = 400, italic: Boolean? = false) =
        PTextSpec(
            fontSpec = PFontSpec(fontFamily, fontSize.toFloat(), weight, italic),
            lineHeight = lineHeight.toFloat() / fontSize.toFloat(),
            baselineShift = baselineShift)

    companion object {

        // Every preset uses size 13 except the headers, Small and Medium; baselineShift is passed
        // through unchanged.
        val Default = FigmaOptimizedText("Inter", 13, 16, -0.010999F)
        val DefaultMultiline = FigmaOptimizedText("Inter", 13, 18, -0.009772029146552086F)
        val Code = FigmaOptimizedText("JetBrains Mono", 13, 22, -0.00794000085443258F)
        val CodeSmall = FigmaOptimizedText("JetBrains Mono", 13, 16, 0.034990002959966660F)
        val Header1 = FigmaOptimizedText("Inter", 22, 28, 0F)
        val Header2 = FigmaOptimizedText("Inter", 18, 22, -0.013348960876464844F)
        val Header3 = FigmaOptimizedText("Inter", 15, 20, 0.014820000156760216F)
        val Small = FigmaOptimizedText("Inter", 11, 14, 6.000000284984708E-05F)
        val Medium = FigmaOptimizedText("Inter", 12, 16, 0.014820000156760216F)
    }
}
