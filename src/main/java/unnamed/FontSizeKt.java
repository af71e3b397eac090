package unnamed;

import androidx.compose.ui.unit.TextUnitKt;

/** ui-text's font-size helpers under a renamed name: lerp as LerpKt's; normalize gives an unspecified size the default 14.sp. */
public final class FontSizeKt {
    public static long lerp(long start, long stop, float fraction) {
        return LerpKt.lerp(start, stop, fraction);
    }

    public static long normalize(long fontSize) {
        return TextUnitUtil.isUnspecified(fontSize) ? TextUnitKt.getSp(14f) : fontSize;
    }
}
