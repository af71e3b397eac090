/*
 * Holds the style attributes of a text span in final fields, with the color kept as a ColorHolder
 * from which getColor, getAlpha and getBrush read. Overloads taking a long color wrap it with
 * ColorHolder.from, and overloads ending in an int mask replace selected arguments with an
 * unspecified sentinel or null before reaching the main constructor. merge overlays another style
 * field by field, copy rebuilds a style from given values while carrying over platformStyle and
 * drawStyle, and equals splits its comparison between hasEqualFields and
 * hasEqualBrushAndDecoration, which together cover all sixteen fields.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Shadow;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import androidx.compose.ui.text.PlatformSpanStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextDecoration;
import androidx.compose.ui.text.style.TextGeometricTransform;

/**
 * Styling configuration for a text span.
 */
public final class SpanStyle {
    /**
     * The text color or brush.
     */
    public final ColorHolder color;

    /**
     * The font size.
     */
    public final long fontSize;

    /**
     * The typeface weight to use when drawing the span.
     */
    public final FontWeight fontWeight;

    /**
     * The typeface variant to use when drawing the span.
     */
    public final FontStyle fontStyle;

    /**
     * The specific synthesis rules to use when synthesizing the typeface.
     */
    public final FontSynthesis fontSynthesis;

    /**
     * The font family to be used when rendering the text.
     */
    public final FontFamily fontFamily;

    /**
     * The font features that can be applied when rendering the text.
     */
    public final String fontFeatureSettings;

    /**
     * The amount of horizontal space between graphemes.
     */
    public final long letterSpacing;

    /**
     * The baseline shift of the text span.
     */
    public final BaselineShift baselineShift;

    /**
     * Determines horizontal scaling and skewing of a text.
     */
    public final TextGeometricTransform textGeometricTransform;

    /**
     * The locales used for the text.
     */
    public final LocaleList2 localeList;

    /**
     * The background color for the span.
     */
    public final long background;

    /**
     * The decorations to paint on the text (e.g., an underline).
     */
    public final TextDecoration textDecoration;

    /**
     * The shadow effect applied on the text.
     */
    public final Shadow shadow;

    /**
     * The platform style object or null.
     */
    public final PlatformSpanStyle platformStyle;

    /**
     * {@link DrawStyle} to be applied on the text.
     */
    public final DrawStyle drawStyle;

    /**
     * Main constructor; every other constructor ends here, and it stores each argument unchanged,
     * nulls included, without validation.
     */
    public SpanStyle(
            ColorHolder color, long fontSize, FontWeight fontWeight, FontStyle fontStyle,
            FontSynthesis fontSynthesis, FontFamily fontFamily, String fontFeatureSettings,
            long letterSpacing, BaselineShift baselineShift,
            TextGeometricTransform textGeometricTransform,
            LocaleList2 localeList, long background,
            TextDecoration textDecoration, Shadow shadow, PlatformSpanStyle platformStyle,
            DrawStyle drawStyle) {
        this.color = color;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.fontStyle = fontStyle;
        this.fontSynthesis = fontSynthesis;
        this.fontFamily = fontFamily;
        this.fontFeatureSettings = fontFeatureSettings;
        this.letterSpacing = letterSpacing;
        this.baselineShift = baselineShift;
        this.textGeometricTransform = textGeometricTransform;
        this.localeList = localeList;
        this.background = background;
        this.textDecoration = textDecoration;
        this.shadow = shadow;
        this.platformStyle = platformStyle;
        this.drawStyle = drawStyle;
    }

    /**
     * The trailing marker parameter is ignored; it only makes this signature differ from the main
     * constructor's, and the call forwards straight to it.
     */
    public /* synthetic */ SpanStyle(
            ColorHolder color, long fontSize, FontWeight fontWeight, FontStyle fontStyle,
            FontSynthesis fontSynthesis, FontFamily fontFamily, String fontFeatureSettings,
            long letterSpacing, BaselineShift baselineShift,
            TextGeometricTransform textGeometricTransform,
            LocaleList2 localeList, long background,
            TextDecoration textDecoration, Shadow shadow, PlatformSpanStyle platformStyle,
            DrawStyle drawStyle, DefaultConstructorMarker marker) {
        this(color, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings,
                letterSpacing, baselineShift, textGeometricTransform, localeList, background,
                textDecoration, shadow, platformStyle, drawStyle);
    }

    /**
     * Each set bit in mask swaps one argument for its default: 2 (fontSize) and 128
     * (letterSpacing) become UnitUtil's unspecified value, 2048 (background) becomes ColorUtil's
     * unspecified value, and the other bits up to 32768 become null; color has no bit here and
     * always passes through. For mask 32768 only drawStyle is nulled.
     */
    public /* synthetic */ SpanStyle(
            ColorHolder color, long fontSize, FontWeight fontWeight, FontStyle fontStyle,
            FontSynthesis fontSynthesis, FontFamily fontFamily, String fontFeatureSettings,
            long letterSpacing, BaselineShift baselineShift,
            TextGeometricTransform textGeometricTransform,
            LocaleList2 localeList, long background,
            TextDecoration textDecoration, Shadow shadow, PlatformSpanStyle platformStyle,
            DrawStyle drawStyle, int mask, DefaultConstructorMarker marker) {
        // The final null selects the 17-parameter marker overload, the only constructor taking a
        // ColorHolder with that many parameters.
        this(
                color,
                (mask & 2) != 0 ? UnitUtil.Companion.getUnspecified() : fontSize,
                (mask & 4) != 0 ? null : fontWeight,
                (mask & 8) != 0 ? null : fontStyle,
                (mask & 16) != 0 ? null : fontSynthesis,
                (mask & 32) != 0 ? null : fontFamily,
                (mask & 64) != 0 ? null : fontFeatureSettings,
                (mask & 128) != 0 ? UnitUtil.Companion.getUnspecified() : letterSpacing,
                (mask & 256) != 0 ? null : baselineShift,
                (mask & 512) != 0 ? null : textGeometricTransform,
                (mask & 1024) != 0 ? null : localeList,
                (mask & 2048) != 0 ? ColorUtil.Companion.getUnspecified() : background,
                (mask & 4096) != 0 ? null : textDecoration,
                (mask & 8192) != 0 ? null : shadow,
                (mask & 16384) != 0 ? null : platformStyle,
                (mask & 32768) != 0 ? null : drawStyle,
                null);
    }

    /**
     * Forwards to the 14-argument long-color constructor, which wraps color and leaves
     * platformStyle and drawStyle null; the marker is ignored.
     */
    public /* synthetic */ SpanStyle(
            long color, long fontSize, FontWeight fontWeight, FontStyle fontStyle, FontSynthesis fontSynthesis, FontFamily fontFamily, String fontFeatureSettings,
            long letterSpacing, BaselineShift baselineShift, TextGeometricTransform textGeometricTransform, LocaleList2 localeList, long background,
            TextDecoration textDecoration, Shadow shadow, DefaultConstructorMarker marker) {
        this(color, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings,
                letterSpacing, baselineShift, textGeometricTransform, localeList, background,
                textDecoration, shadow);
    }

    /**
     * Forwards to the 15-argument long-color constructor, which keeps platformStyle and leaves
     * drawStyle null.
     */
    public /* synthetic */ SpanStyle(
            long color, long fontSize, FontWeight fontWeight, FontStyle fontStyle, FontSynthesis fontSynthesis, FontFamily fontFamily, String fontFeatureSettings,
            long letterSpacing, BaselineShift baselineShift, TextGeometricTransform textGeometricTransform, LocaleList2 localeList, long background,
            TextDecoration textDecoration, Shadow shadow, PlatformSpanStyle platformStyle, DefaultConstructorMarker marker) {
        this(color, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings,
                letterSpacing, baselineShift, textGeometricTransform, localeList, background,
                textDecoration, shadow, platformStyle);
    }

    /**
     * The text color.
     */
    public final long getColor() {
        return color.getColor();
    }

    /**
     * The alpha of the underlying color.
     */
    public final float getAlpha() {
        // Alpha and brush are not stored in this class; both are read from the color holder on
        // each call.
        return color.getAlpha();
    }

    /**
     * The brush applied to the text.
     */
    public final Brush getBrush() {
        return color.getBrush();
    }

    /**
     * The font size.
     */
    public final long getFontSize() {
        return fontSize;
    }

    /**
     * The typeface weight to use when drawing the span.
     */
    public final FontWeight getFontWeight() {
        return fontWeight;
    }

    /**
     * The typeface variant to use when drawing the span.
     */
    public final FontStyle getFontStyle() {
        return fontStyle;
    }

    /**
     * The specific synthesis rules to use when synthesizing the typeface.
     */
    public final FontSynthesis getFontSynthesis() {
        return fontSynthesis;
    }

    /**
     * The font family to be used when rendering the text.
     */
    public final FontFamily getFontFamily() {
        return fontFamily;
    }

    /**
     * The font features that can be applied when rendering the text.
     */
    public final String getFontFeatureSettings() {
        return fontFeatureSettings;
    }

    /**
     * The amount of horizontal space between graphemes.
     */
    public final long getLetterSpacing() {
        return letterSpacing;
    }

    /**
     * Determines horizontal scaling and skewing of a text.
     */
    public final TextGeometricTransform getTextGeometricTransform() {
        return textGeometricTransform;
    }

    /**
     * The locales used for the text.
     */
    public final LocaleList2 getLocaleList() {
        return localeList;
    }

    /**
     * The background color for the span.
     */
    public final long getBackground() {
        // Holds ColorUtil's unspecified value when the background was defaulted by a mask
        // constructor.
        return background;
    }

    /**
     * The decorations to paint on the text (e.g., an underline).
     */
    public final TextDecoration getTextDecoration() {
        return textDecoration;
    }

    /**
     * The shadow effect applied on the text.
     */
    public final Shadow getShadow() {
        return shadow;
    }

    /**
     * {@link DrawStyle} to be applied on the text.
     */
    public final DrawStyle getDrawStyle() {
        // The long-color constructors always leave this null, so only the ColorHolder
        // constructors, merge and copy can set it.
        return drawStyle;
    }

    /**
     * The baseline shift of the text span.
     */
    public final BaselineShift getBaselineShift() {
        return baselineShift;
    }

    /**
     * The platform style object or null.
     */
    public final PlatformSpanStyle getPlatformStyle() {
        // May be null; mergePlatformStyle picks its case from whether this is null.
        return platformStyle;
    }

    /**
     * Here bit 1 does apply and replaces color with ColorUtil's unspecified value; bits 2 through
     * 8192 map to the same defaults as the ColorHolder mask constructor, and there is no
     * platformStyle or drawStyle argument. For example i = 3 gives an unspecified color and font
     * size and keeps the rest.
     */
    public /* synthetic */ SpanStyle(long color, long fontSize, FontWeight fontWeight,
            FontStyle fontStyle, FontSynthesis fontSynthesis, FontFamily fontFamily,
            String fontFeatureSettings, long letterSpacing, BaselineShift baselineShift,
            TextGeometricTransform textGeometricTransform, LocaleList2 localeList,
            long background, TextDecoration textDecoration,
            Shadow shadow, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // The cast on the trailing null selects the marker overload rather than the one whose
        // fifteenth parameter is PlatformSpanStyle; both accept null, so without the cast the call
        // would be ambiguous.
        this(
                (i & 1) != 0 ? ColorUtil.Companion.getUnspecified() : color,
                (i & 2) != 0 ? UnitUtil.Companion.getUnspecified() : fontSize,
                (i & 4) != 0 ? null : fontWeight,
                (i & 8) != 0 ? null : fontStyle,
                (i & 16) != 0 ? null : fontSynthesis,
                (i & 32) != 0 ? null : fontFamily,
                (i & 64) != 0 ? null : fontFeatureSettings,
                (i & 128) != 0 ? UnitUtil.Companion.getUnspecified() : letterSpacing,
                (i & 256) != 0 ? null : baselineShift,
                (i & 512) != 0 ? null : textGeometricTransform,
                (i & 1024) != 0 ? null : localeList,
                (i & 2048) != 0 ? ColorUtil.Companion.getUnspecified() : background,
                (i & 4096) != 0 ? null : textDecoration,
                (i & 8192) != 0 ? null : shadow,
                (DefaultConstructorMarker) null);
    }

    public SpanStyle(
            long color, long fontSize, FontWeight fontWeight, FontStyle fontStyle, FontSynthesis fontSynthesis, FontFamily fontFamily, String fontFeatureSettings,
            long letterSpacing, BaselineShift baselineShift, TextGeometricTransform textGeometricTransform, LocaleList2 localeList, long background,
            TextDecoration textDecoration, Shadow shadow) {
        // Calls the ColorHolder mask constructor with mask 32768, which only nulls drawStyle,
        // already passed as null; platformStyle is also null here.
        this(ColorHolder.Companion.from(color), fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily,
                fontFeatureSettings, letterSpacing, baselineShift, textGeometricTransform,
                localeList, background, textDecoration, shadow, null, null, 32768, null);
    }

    public SpanStyle(
            long color, long fontSize, FontWeight fontWeight, FontStyle fontStyle, FontSynthesis fontSynthesis, FontFamily fontFamily, String fontFeatureSettings,
            long letterSpacing, BaselineShift baselineShift, TextGeometricTransform textGeometricTransform, LocaleList2 localeList, long background,
            TextDecoration textDecoration, Shadow shadow, PlatformSpanStyle platformStyle) {
        // Same path as above, but platformStyle is passed through, so only drawStyle ends up null.
        this(ColorHolder.Companion.from(color), fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily,
                fontFeatureSettings, letterSpacing, baselineShift, textGeometricTransform,
                localeList, background, textDecoration, shadow, platformStyle, null, 32768, null);
    }

    /**
     * Unlike the constructor masks, a set bit here keeps the value from spanStyle and a clear bit
     * takes the argument; for instance flags 16382 sets every bit from 2 through 8192 and takes
     * only the new color. The trailing obj is ignored, and platformStyle and drawStyle come from
     * spanStyle through the instance copy.
     */
    public static /* synthetic */ SpanStyle copy(SpanStyle spanStyle, long color, long fontSize, FontWeight fontWeight, FontStyle fontStyle, FontSynthesis fontSynthesis,
                                                   FontFamily fontFamily, String fontFeatureSettings, long letterSpacing, BaselineShift baselineShift, TextGeometricTransform textGeometricTransform, LocaleList2 localeList,
                                                   long background, TextDecoration textDecoration, Shadow shadow, int flags, Object obj) {
        // Bit 1 reads getColor(), the holder's long color, because copy takes color as a long.
        return spanStyle.copy((flags & 1) != 0 ? spanStyle.getColor() : color,
                (flags & 2) != 0 ? spanStyle.fontSize : fontSize,
                (flags & 4) != 0 ? spanStyle.fontWeight : fontWeight,
                (flags & 8) != 0 ? spanStyle.fontStyle : fontStyle,
                (flags & 16) != 0 ? spanStyle.fontSynthesis : fontSynthesis,
                (flags & 32) != 0 ? spanStyle.fontFamily : fontFamily,
                (flags & 64) != 0 ? spanStyle.fontFeatureSettings : fontFeatureSettings,
                (flags & 128) != 0 ? spanStyle.letterSpacing : letterSpacing,
                (flags & 256) != 0 ? spanStyle.baselineShift : baselineShift,
                (flags & 512) != 0 ? spanStyle.textGeometricTransform : textGeometricTransform,
                (flags & 1024) != 0 ? spanStyle.localeList : localeList,
                (flags & 2048) != 0 ? spanStyle.background : background,
                (flags & 4096) != 0 ? spanStyle.textDecoration : textDecoration,
                (flags & 8192) != 0 ? spanStyle.shadow : shadow);
    }

    /**
     * Returns a new instance of span style with the attributes of current span style and fields of
     * the other span style merged. Any unspecified or null attribute/field on the other
     * span style does not affect the merged span style's attribute/field.
     */
    public final SpanStyle merge(SpanStyle other) {
        // A null other returns this same instance without allocating; otherwise a new SpanStyle is
        // always built, even if nothing changes.
        if (other == null) return this;
        // Color is combined by the holder's own merge rather than by a null or unspecified test
        // like the other fields.
        final ColorHolder mergedColor = this.color.merge(other.color);
        FontFamily otherFontFamily = other.fontFamily;
        FontFamily fontFamily1 = otherFontFamily == null
                ? this.fontFamily
                : otherFontFamily;
        // Text units use TextUnitUtil.isUnspecified as the absent marker, not null; if
        // other.fontSize is unspecified the result keeps this.fontSize, otherwise other's size
        // wins.
        long mergedFontSize = !TextUnitUtil.isUnspecified(other.fontSize)
                ? other.fontSize
                : this.fontSize;
        // Each nullable field follows one rule: other's value wins when non-null, else this value
        // is kept, so merge can never clear a field back to null.
        FontWeight mergedFontWeight = other.fontWeight == null
                ? this.fontWeight
                : other.fontWeight;
        FontStyle mergedFontStyle = other.fontStyle == null
                ? this.fontStyle
                : other.fontStyle;
        FontSynthesis mergedFontSynthesis = other.fontSynthesis == null
                ? this.fontSynthesis
                : other.fontSynthesis;
        String mergedFontFeatureSettings = other.fontFeatureSettings == null
                ? this.fontFeatureSettings
                : other.fontFeatureSettings;
        // letterSpacing uses the same unspecified test as fontSize.
        long mergedLetterSpacing = !TextUnitUtil.isUnspecified(other.letterSpacing)
                ? other.letterSpacing
                : this.letterSpacing;
        BaselineShift mergedBaselineShift = other.baselineShift == null
                ? this.baselineShift
                : other.baselineShift;
        TextGeometricTransform mergedTextGeometricTransform = other.textGeometricTransform == null
                ? this.textGeometricTransform
                : other.textGeometricTransform;
        LocaleList2 mergedLocaleList = other.localeList == null
                ? this.localeList
                : other.localeList;
        // Background uses ColorUtil's unspecified value as its absent marker, compared by plain
        // equality on the long.
        long mergedBackground = other.background != ColorUtil.Companion.getUnspecified()
                ? other.background
                : this.background;
        TextDecoration mergedTextDecoration = other.textDecoration == null
                ? this.textDecoration
                : other.textDecoration;
        Shadow mergedShadow = other.shadow == null
                ? this.shadow
                : other.shadow;
        // platformStyle is merged rather than replaced, through mergePlatformStyle below.
        PlatformSpanStyle mergedPlatformStyle = this.mergePlatformStyle(other.platformStyle);
        // drawStyle follows the non-null rule, so a style built by a long-color constructor takes
        // other's drawStyle whenever other has one.
        DrawStyle mergedDrawStyle = other.drawStyle == null
                ? this.drawStyle
                : other.drawStyle;
        // The trailing null selects the ColorHolder marker overload, which stores everything
        // unchanged, so no mask defaults apply to the merged values.
        return new SpanStyle(
                mergedColor,
                mergedFontSize,
                mergedFontWeight,
                mergedFontStyle,
                mergedFontSynthesis,
                fontFamily1,
                mergedFontFeatureSettings,
                mergedLetterSpacing,
                mergedBaselineShift,
                mergedTextGeometricTransform,
                mergedLocaleList,
                mergedBackground,
                mergedTextDecoration,
                mergedShadow,
                mergedPlatformStyle,
                mergedDrawStyle,
                null
        );
    }

    /**
     * Every attribute except platformStyle and drawStyle comes from the arguments; those two are
     * carried over from this style.
     */
    public final SpanStyle copy(long color, long fontSize, FontWeight fontWeight, FontStyle fontStyle, FontSynthesis fontSynthesis, FontFamily fontFamily, String fontFeatureSettings,
                                   long letterSpacing, BaselineShift baselineShift, TextGeometricTransform textGeometricTransform, LocaleList2 localeList,
                                   long background, TextDecoration textDecoration, Shadow shadow) {
        // When the new color equals the current one by ColorUtil.equalsImpl, the existing
        // ColorHolder is reused, keeping what getBrush and getAlpha return from it; any other
        // color gets a fresh holder from ColorHolder.from.
        return new SpanStyle(ColorUtil.equalsImpl(color, this.getColor()) ? this.color : ColorHolder.Companion.from(color), fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings, letterSpacing, baselineShift, textGeometricTransform, localeList, background, textDecoration, shadow, this.platformStyle, this.drawStyle, null);
    }

    /**
     * Returns the holder itself, unlike getColor, which returns only its long color.
     */
    public final ColorHolder getColorHolder() {
        return this.color;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference returns true before any type check or field comparison.
        if (this == other) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(other instanceof SpanStyle)) {
            return false;
        }
        // Both halves must agree: hasEqualFields checks twelve attributes and
        // hasEqualBrushAndDecoration the remaining four, namely the color holder, textDecoration,
        // shadow and drawStyle.
        return this.hasEqualFields((SpanStyle) other) && this.hasEqualBrushAndDecoration((SpanStyle) other);
    }

    @Override
    public int hashCode() {
        // Color enters the hash as three values read from the holder, the long color, the brush
        // and the alpha, rather than as the holder's own hash.
        int result = ColorUtil.hashCodeImpl(getColor());
        final Brush brush = getBrush();
        final int brushHash = brush != null
                ? brush.hashCode()
                : 0;
        // Each step multiplies the running result by 31 and adds the next field's hash, with 0
        // standing for a null field, so the order of fields changes the result.
        result = result * 31 + brushHash;
        result = result * 31 + Float.hashCode(getAlpha());
        result = result * 31 + UnitUtil.hashCodeImpl(this.fontSize);
        result = result * 31 + (this.fontWeight != null ? this.fontWeight.hashCode() : 0);
        // fontStyle, fontSynthesis and baselineShift hash their unboxed value through the type's
        // static hashCodeImpl instead of calling hashCode on the wrapper.
        result = result * 31 + (this.fontStyle != null ? FontStyle.hashCodeImpl(this.fontStyle.unboxImpl()) : 0);
        result = result * 31 + (this.fontSynthesis != null ? FontSynthesis.hashCodeImpl(this.fontSynthesis.unboxImpl()) : 0);
        result = result * 31 + (this.fontFamily != null ? this.fontFamily.hashCode() : 0);
        result = result * 31 + (this.fontFeatureSettings != null ? this.fontFeatureSettings.hashCode() : 0);
        result = result * 31 + UnitUtil.hashCodeImpl(this.letterSpacing);
        result = result * 31 + (this.baselineShift != null ? BaselineShift.hashCodeImpl(this.baselineShift.unboxImpl()) : 0);
        result = result * 31 + (this.textGeometricTransform != null ? this.textGeometricTransform.hashCode() : 0);
        result = result * 31 + (this.localeList != null ? this.localeList.hashCode() : 0);
        result = result * 31 + ColorUtil.hashCodeImpl(this.background);
        result = result * 31 + (this.textDecoration != null ? this.textDecoration.hashCode() : 0);
        result = result * 31 + (this.shadow != null ? this.shadow.hashCode() : 0);
        result = result * 31 + (this.platformStyle != null ? this.platformStyle.hashCode() : 0);
        result = result * 31 + (this.drawStyle != null ? this.drawStyle.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Color appears as its long color, brush and alpha from the holder, and the two text units
        // and the background are formatted through their toStringImpl helpers.
        return "SpanStyle(color=" + ColorUtil.toStringImpl(this.getColor()) + ", brush=" + this.getBrush() + ", alpha=" + this.getAlpha() + ", fontSize=" + UnitUtil.toStringImpl(this.fontSize) + ", fontWeight=" + this.fontWeight + ", fontStyle=" + this.fontStyle + ", fontSynthesis=" + this.fontSynthesis + ", fontFamily=" + this.fontFamily + ", fontFeatureSettings=" + this.fontFeatureSettings + ", letterSpacing=" + UnitUtil.toStringImpl(this.letterSpacing) + ", baselineShift=" + this.baselineShift + ", textGeometricTransform=" + this.textGeometricTransform + ", localeList=" + this.localeList + ", background=" + ColorUtil.toStringImpl(this.background) + ", textDecoration=" + this.textDecoration + ", shadow=" + this.shadow + ", platformStyle=" + this.platformStyle + ", drawStyle=" + this.drawStyle + ")";
    }

    public final boolean hasEqualFields(SpanStyle other) {
        // Throws on a null argument, unlike equals, which returns false for null.
        Intrinsics.checkNotNullParameter(other, "other");
        // The same instance skips all twelve comparisons.
        if (this == other) return true;
        // The checks run in declaration order, and the first mismatch falls through every nested
        // if to the false at the end; color, textDecoration, shadow and drawStyle are not compared
        // here.
        if (UnitUtil.equalsImpl(this.fontSize, other.fontSize)) {
            if (Intrinsics.areEqual(this.fontWeight, other.fontWeight)) {
                if (Intrinsics.areEqual(this.fontStyle, other.fontStyle)) {
                    if (Intrinsics.areEqual(this.fontSynthesis, other.fontSynthesis)) {
                        if (Intrinsics.areEqual(this.fontFamily, other.fontFamily)) {
                            if (Intrinsics.areEqual(this.fontFeatureSettings, other.fontFeatureSettings)) {
                                if (UnitUtil.equalsImpl(this.letterSpacing, other.letterSpacing)) {
                                    if (Intrinsics.areEqual(this.baselineShift, other.baselineShift)) {
                                        if (Intrinsics.areEqual(this.textGeometricTransform, other.textGeometricTransform)) {
                                            if (Intrinsics.areEqual(this.localeList, other.localeList)) {
                                                // Background is compared by ColorUtil.equalsImpl on
                                                // the long value, while the object-typed fields use
                                                // Intrinsics.areEqual, which also treats two nulls
                                                // as equal.
                                                if (ColorUtil.equalsImpl(this.background, other.background)) {
                                                    if (Intrinsics.areEqual(this.platformStyle, other.platformStyle)) {
                                                        return true;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Covers the four fields hasEqualFields leaves out; unlike that method it does not check its
     * argument for null, so a null spanStyle throws NullPointerException at the first field
     * access.
     */
    public final boolean hasEqualBrushAndDecoration(SpanStyle spanStyle) {
        // The color holders are compared with their own equals, so styles equal here need matching
        // holders, not only matching long colors.
        if (!Intrinsics.areEqual(color, spanStyle.color)) {
            return false;
        }
        if (!Intrinsics.areEqual(textDecoration, spanStyle.textDecoration)) {
            return false;
        }
        if (!Intrinsics.areEqual(shadow, spanStyle.shadow)) {
            return false;
        }
        if (!Intrinsics.areEqual(drawStyle, spanStyle.drawStyle)) {
            return false;
        }
        return true;
    }

    /**
     * Three cases: with no own platformStyle the argument is returned as is, possibly null; with a
     * null argument the own style is kept; with both present PlatformSpanStyle.merge combines
     * them.
     */
    public final PlatformSpanStyle mergePlatformStyle(PlatformSpanStyle other) {
        if (this.getPlatformStyle() == null) {
            return other;
        } else if (other == null) {
            return this.getPlatformStyle();
        } else {
            return this.getPlatformStyle().merge(other);
        }
    }
}
