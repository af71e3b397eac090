package unnamed

import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.PlatformParagraphStyle
import androidx.compose.ui.text.PlatformSpanStyle

/** ui-text's PlatformTextStyle under a renamed name: a text style's platform span and paragraph parts. */
@OptIn(ExperimentalTextApi::class)
data class ResolvedTextStyle(val spanStyle: PlatformSpanStyle?, val paragraphStyle: PlatformParagraphStyle?)
