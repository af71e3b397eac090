package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

/** ui-text's ImeOptions under a renamed name: the keyboard settings handed to the input method. */
data class ImeOptions(val singleLine: Boolean, val capitalization: Int, val autoCorrect: Boolean, val keyboardType: Int, val imeAction: Int) {
    constructor(singleLine: Boolean, capitalization: Int, autoCorrect: Boolean, keyboardType: Int, imeAction: Int, marker: DefaultConstructorMarker?) :
        this(singleLine, capitalization, autoCorrect, keyboardType, imeAction)
}
