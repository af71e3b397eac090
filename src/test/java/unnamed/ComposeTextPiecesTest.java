/*
 * Checks text styling, keyboard options, static layout, selection-colour contrast, locale lists
 * and small named value types. Styles come from a helper that sets only colour, size and weight,
 * so the merge and equality checks differ in just those fields. Composer behaviour is faked with a
 * reflective proxy holding one remembered slot, which lets a test count how often a value is
 * stored. The locale test sets the platform default locale list, and later reads in the same run
 * see that value.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.LocaleList;
import android.text.StaticLayout;
import android.text.TextPaint;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextIndent;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.unit.TextUnitKt;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Text, keyboard, locale and colour pieces of the UI toolkit. */
@RunWith(RobolectricTestRunner.class)
public class ComposeTextPiecesTest {
    /**
     * The shared unspecified text unit, used for every unit argument the helper leaves unset.
     */
    private static final long UNSPECIFIED_UNIT = UnitUtil.Companion.getUnspecified();
    private static final long RED = androidx.compose.ui.graphics.ColorKt.Color(0xFFFF0000);
    private static final long BLACK = androidx.compose.ui.graphics.ColorKt.Color(0xFF000000);
    private static final long WHITE = androidx.compose.ui.graphics.ColorKt.Color(0xFFFFFFFF);

    /**
     * Every field other than colour, size and weight is null or unspecified, so the styles
     * compared in these tests differ only in those three.
     */
    private static SpanStyle span(long color, long fontSize, FontWeight weight) {
        return new SpanStyle(color, fontSize, weight, null, null, null, null, UNSPECIFIED_UNIT, null, null, null, Color.Companion.getUnspecified(), null, null);
    }

    @Test
    public void spanStyleMergeTakesTheOthersSetFieldsAndKeepsTheRest() {
        SpanStyle base = span(RED, TextUnitKt.getSp(14f), FontWeight.Companion.getBold());
        // The other style sets only a size; its colour is unspecified and its weight null. The
        // merge therefore takes 20sp and keeps red and bold from the base.
        SpanStyle merged = base.merge(span(Color.Companion.getUnspecified(), TextUnitKt.getSp(20f), null));
        assertEquals(span(RED, TextUnitKt.getSp(20f), FontWeight.Companion.getBold()), merged);
        // Equal styles must hash alike, and this checks it for the merged result.
        assertEquals(span(RED, TextUnitKt.getSp(20f), FontWeight.Companion.getBold()).hashCode(), merged.hashCode());
        assertNotEquals(span(BLACK, TextUnitKt.getSp(20f), FontWeight.Companion.getBold()), merged);
        // Merging with null returns the receiver itself, not a copy.
        assertSame(base, base.merge(null));
        // In Kotlin's default-argument form, the trailing mask 1 marks only the first argument,
        // colour, as defaulted. The 0L is ignored, the base's colour carries over and the colour
        // holder instance is shared.
        assertSame(base.getColorHolder(), SpanStyle.copy(base, 0L, TextUnitKt.getSp(9f), null, null, null, null, null, 0L, null, null, null, 0L, null, null, 1, null).getColorHolder());
    }

    @Test
    public void textStyleResolvesContentDirectionByLayoutDirection() {
        TextDirection content = new TextDirection(TextDirection.Companion.getContent());
        // Content becomes ContentOrLtr or ContentOrRtl according to the layout direction. A null
        // direction falls back to the layout direction itself. An explicit direction, here equal
        // to Ltr, passes through unchanged even under Rtl.
        assertEquals(TextDirection.Companion.getContentOrLtr(), TextStyleKt.resolveTextDirection(LayoutDirection.Ltr, content));
        assertEquals(TextDirection.Companion.getContentOrRtl(), TextStyleKt.resolveTextDirection(LayoutDirection.Rtl, content));
        assertEquals(TextDirection.Companion.getRtl(), TextStyleKt.resolveTextDirection(LayoutDirection.Rtl, null));
        assertEquals(TextDirection.Companion.getLtr(), TextStyleKt.resolveTextDirection(LayoutDirection.Rtl, new TextDirection(1)));
    }

    @Test
    public void textStyleLerpsSizesAndAppliesDefaults() {
        // Font size interpolates from 10sp to 20sp at 0.5, giving 15sp. Line height, with one side
        // unspecified, comes out unspecified rather than as a blend.
        TextStyleSpec half = TextStyleKt.lerp(new TextStyleSpec(TextUnitKt.getSp(10f), TextUnitKt.getSp(4f)), new TextStyleSpec(TextUnitKt.getSp(20f), UNSPECIFIED_UNIT), 0.5f);
        assertEquals(TextUnitKt.getSp(15f), half.getFontSize());
        assertEquals(UNSPECIFIED_UNIT, half.getLineHeight());
        // Sizes in sp and em can't be interpolated, so mixing them throws.
        assertThrows(IllegalArgumentException.class, () -> TextStyleKt.lerp(new TextStyleSpec(TextUnitKt.getSp(1f), 0), new TextStyleSpec(TextUnitKt.getEm(1f), 0), 0.5f));
        // Direction resolution also fills in defaults: an unspecified size becomes 14sp and a null
        // indent becomes TextIndent.None.
        TextStyleSpec resolved = TextStyleKt.applyDirection(new TextStyleSpec(UNSPECIFIED_UNIT, null, null), LayoutDirection.Rtl);
        assertEquals(TextUnitKt.getSp(14f), resolved.getFontSize());
        assertEquals(TextIndent.Companion.getNone(), resolved.getTextIndent());
        assertNull(TextStyleKt.mergeStylesOrNull(null, null));
    }

    @Test
    public void keyboardOptionsDefaultAndImeOptions() {
        // The arguments are capitalization, autoCorrect, keyboard type and IME action, as toString
        // shows. The default is None, true, Text and Default.
        assertEquals(new KeyboardOptions(0, true, 1, 1), KeyboardOptions.getDefault());
        assertEquals("KeyboardOptions(capitalization=None, autoCorrect=true, keyboardType=Text, imeAction=Default)", KeyboardOptions.Default.toString());
        // toImeOptions puts its flag first and carries over the four option values as given.
        assertEquals(new ImeOptions(true, 2, false, 7, 6), new KeyboardOptions(2, false, 7, 6).toImeOptions(true));
        // In the six-argument default form, mask 10 (binary 1010) marks the second and fourth
        // arguments as defaulted. autoCorrect false and action 7 are therefore replaced by true
        // and 1, giving (3, true, 8, 1).
        assertEquals(new KeyboardOptions(3, true, 8, 1), new KeyboardOptions(3, false, 8, 7, 10, null));
    }

    @Test
    public void staticLayoutFactoryLaysOutTheWholeTextByDefault() {
        // The large int is the default-argument mask, so most trailing arguments take their
        // defaults. The test expects the whole 11-character text laid out on one line at width
        // 300.
        StaticLayout layout = StaticLayoutFactory.create$default(StaticLayoutFactory.INSTANCE, "Hello there", 0, 0, new TextPaint(), 300,
                null, null, 0, null, 0, 0f, 0f, 0, false, false, 0, 0, 0, 0, null, null, 2097126, null);
        assertEquals("Hello there", layout.getText().toString());
        assertEquals(300, layout.getWidth());
        assertEquals(1, layout.getLineCount());
        // isLayoutValid is expected to be true with its flag set and false with it clear, for the
        // same layout.
        assertTrue(StaticLayoutFactory.INSTANCE.isLayoutValid(layout, true));
        assertFalse(StaticLayoutFactory.INSTANCE.isLayoutValid(layout, false));
    }

    @Test
    public void selectionColorKeepsTextContrast() {
        // Expected colours are built with Color.m and an alpha argument. Light blue with black
        // text keeps 0.4, and black over gray text gets 0.2.
        long lightBlue = androidx.compose.ui.graphics.ColorKt.Color(0xFF90CAF9);
        assertEquals(Color.m(lightBlue, 0.4f, 0f, 0f, 0f, 14, null), TextSelectionColorUtils.ensureContrastColor(lightBlue, BLACK, WHITE));
        long gray = androidx.compose.ui.graphics.ColorKt.Color(0xFF808080);
        assertEquals(Color.m(BLACK, 0.2f, 0f, 0f, 0f, 14, null), TextSelectionColorUtils.ensureContrastColor(BLACK, gray, WHITE));
        long darkGray = androidx.compose.ui.graphics.ColorKt.Color(0xFF333333);
        // For black over dark gray text on white, the alpha found lies between those two bounds.
        // It lands where the contrast is about 4.5:1, within 0.05.
        float alpha = TextSelectionColorUtils.findContrastAlpha(BLACK, darkGray, WHITE);
        assertTrue(alpha > 0.2f && alpha < 0.4f);
        assertEquals(Color.m(BLACK, alpha, 0f, 0f, 0f, 14, null), TextSelectionColorUtils.ensureContrastColor(BLACK, darkGray, WHITE));
        assertEquals(4.5f, TextSelectionColorUtils.contrastWithAlpha(BLACK, alpha, darkGray, WHITE), 0.05f);
        // contrastRatio follows the relative-luminance ratio, in which white against black is the
        // maximum, 21:1.
        assertEquals(21f, TextSelectionColorUtils.contrastRatio(WHITE, BLACK), 0.01f);
    }

    @Test
    public void rememberedSelectionColorsAreRecomputedOnlyWhenEmpty() {
        List<String> calls = new ArrayList<>();
        // The one-element array is the proxy's remembered slot. It starts at Composer.Empty so the
        // first read looks unset.
        Object[] remembered = {Composer.Companion.getEmpty()};
        Composer composer = (Composer) Proxy.newProxyInstance(Composer.class.getClassLoader(), new Class<?>[] {Composer.class}, (proxy, method, args) -> {
            calls.add(method.getName());
            switch (method.getName()) {
                // rememberedValue and updateRememberedValue read and write that slot. changed
                // always answers false. consume supplies black only for the local content colour.
                case "rememberedValue": return remembered[0];
                case "updateRememberedValue": remembered[0] = args[0]; return null;
                case "changed": return false;
                case "consume": return args[0] == ContentColorKt.getLocalContentColor() ? Color.i(BLACK) : null;
                default: return null;
            }
        });
        Colors colors = new Colors(RED, WHITE, WHITE, BLACK, true);
        TextSelectionColors first = TextSelectionColorUtils.rememberTextSelectionColors(colors, composer, 0);
        // The expected handle colour is red. The second colour is red passed through
        // ensureContrastColor with text colour black at alpha 0.6 over white.
        assertEquals(new TextSelectionColors(RED, TextSelectionColorUtils.ensureContrastColor(RED, Color.m(BLACK, 0.6f, 0f, 0f, 0f, 14, null), WHITE)), first);
        // The second call finds the slot filled and returns the same instance without storing
        // again, so updateRememberedValue is counted once.
        assertSame(first, TextSelectionColorUtils.rememberTextSelectionColors(colors, composer, 0));
        assertEquals(1, calls.stream().filter("updateRememberedValue"::equals).count());
    }

    @Test
    public void localeListProviderRebuildsOnlyForANewPlatformList() {
        // The platform default is set before the provider is made. The expected list keeps the
        // platform order, US then France.
        LocaleList.setDefault(new LocaleList(Locale.US, Locale.FRANCE));
        LocaleListProvider provider = new LocaleListProvider();
        TextLocaleList locales = provider.getLocaleList();
        assertEquals(new TextLocaleList(List.of(new TextLocale(new JavaLocaleWrapper(Locale.US)), new TextLocale(new JavaLocaleWrapper(Locale.FRANCE)))), locales);
        // While the default is unchanged, the same list instance comes back; after the default
        // changes, a new instance is returned.
        assertSame(locales, provider.getLocaleList());
        LocaleList.setDefault(new LocaleList(Locale.US));
        assertNotSame(locales, provider.getLocaleList());
        // createLocale parses a language tag into a wrapped java.util.Locale.
        assertEquals(new JavaLocaleWrapper(Locale.FRANCE), provider.createLocale("fr-FR"));
    }

    @Test
    public void localesWrapAndConvert() {
        LocaleListWrapper wrapper = new LocaleListWrapper(new LocaleList(Locale.US, Locale.GERMANY));
        // Wrappers compare by their contents, tags join with commas in list order, and get reads
        // by position.
        assertEquals(new LocaleListWrapper(new LocaleList(Locale.US, Locale.GERMANY)), wrapper);
        assertEquals("en-US,de-DE", wrapper.getLanguageTags());
        assertEquals(Locale.GERMANY, wrapper.get(1));
        assertEquals(Locale.forLanguageTag("pt-BR"), IntlLocaleKt.toLocale(new androidx.compose.ui.text.intl.Locale("pt-BR")));
    }

    @Test
    public void componentAndInputTypesNameTheirValues() {
        // Known values print their name and an unknown value prints "Unknown". wrap(2) equals a
        // constructed ComponentType(2) but not a boxed integer 2.
        assertEquals("RadioButton", ComponentType.wrap(ComponentType.getRadioButton()).toString());
        assertEquals("Unknown", ComponentType.toStringImpl(7));
        assertEquals(ComponentType.wrap(2), new ComponentType(2));
        assertNotEquals(ComponentType.wrap(2), (Object) 2);
        assertEquals("Keyboard", InputType.of(InputType.getKeyboard()).toString());
        // For InputType, the value 0 prints "Error".
        assertEquals("Error", InputType.toStringImpl(0));
    }
}
