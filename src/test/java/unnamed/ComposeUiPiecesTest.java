/*
 * Checks layout, drawing and pointer helpers: modifier nodes and their equality, padding in both
 * layout directions, outline drawing, pointer-change queries, a lazy-list measure result and key
 * lookup. Drawing calls are caught with a reflective proxy that records each method name with its
 * arguments. That lets a test check both which call an outline chose and what it passed. Objects
 * are built directly with fixed numbers, and no state is shared between tests.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.compose.ui.geometry.CornerRadiusKt;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.geometry.SizeKt;
import androidx.compose.ui.layout.AlignmentLine;
import androidx.compose.ui.layout.AlignmentLineKt;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.unit.DensityKt;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntSizeKt;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Layout, drawing and pointer pieces of the UI toolkit. */
@RunWith(RobolectricTestRunner.class)
public class ComposeUiPiecesTest {

    @Test
    public void alignmentLineOffsetAcceptsOnlyNonNegativeOrUnspecifiedPadding() {
        AlignmentLine line = AlignmentLineKt.getFirstBaseline();
        // Negative padding before or after the line is rejected; non-negative values and the
        // unspecified Dp are accepted.
        assertThrows(IllegalArgumentException.class, () -> new AlignmentLineOffsetNode(line, -1f, 0f, info -> Unit.INSTANCE));
        assertThrows(IllegalArgumentException.class, () -> new AlignmentLineOffsetNode(line, 0f, -0.5f, info -> Unit.INSTANCE));
        AlignmentLineOffsetNode node = new AlignmentLineOffsetNode(line, Dp.Companion.getUnspecified(), 8f, info -> Unit.INSTANCE);
        // A node built with Dp.Unspecified equals one built with NaN, so equality treats two NaN
        // values as equal. The two different inspector lambdas don't affect the result.
        assertEquals(new AlignmentLineOffsetNode(line, Float.NaN, 8f, info -> Unit.INSTANCE), node);
        // The unspecified value prints as Dp.Unspecified and 8 prints as 8.0.dp.
        assertEquals("AlignmentLineOffset(alignmentLine=" + line + ", before=Dp.Unspecified, after=8.0.dp)", node.toString());
    }

    @Test
    public void animationSpecModifierGivesItsSpecAsParentDataAndIgnoresInspectorInfo() {
        ValueWrapper<IntOffset> spec = new ValueWrapper<IntOffset>() { };
        AnimationSpecModifier modifier = new AnimationSpecModifier(spec, info -> Unit.INSTANCE);
        // Whatever parent data came before, here "earlier", the modifier returns its own spec.
        assertSame(spec, modifier.modifyParentData(DensityKt.Density(2f, 1f), "earlier"));
        // Equality ignores the inspector lambda, which differs between the two instances.
        assertEquals(new AnimationSpecModifier(spec, info -> null), modifier);
    }

    @Test
    public void paddingValuesSwapStartAndEndForRightToLeft() {
        PaddingValuesImpl padding = new PaddingValuesImpl(1f, 2f, 3f, 4f);
        // The constructor takes start, top, end and bottom, as toString shows. The expected reads
        // are 1 and 3 for one pair and 3 and 1 for the other, so Ltr and Rtl swap the start and
        // end values.
        assertArrayEquals(new float[] {1f, 3f, 3f, 1f, 2f, 4f},
                new float[] {padding.b(ep3.Ltr), padding.b(ep3.Rtl), padding.c(ep3.Ltr), padding.c(ep3.Rtl), padding.d(), padding.a()}, 0f);
        assertEquals(new PaddingValuesImpl(1f, 2f, 3f, 4f).hashCode(), padding.hashCode());
        assertEquals("PaddingValues(start=1.0.dp, top=2.0.dp, end=3.0.dp, bottom=4.0.dp)", padding.toString());
    }

    @Test
    public void changeSizeComparesAllItsFieldsAndPathStateOwnsFreshPaths() {
        cb alignment = new cb() { };
        ue2<r93> spec = new ue2<r93>() { };
        Function1<r93, r93> size = full -> full;
        // Two ChangeSize values built from the same objects are equal. Differing only in the
        // boolean makes them unequal, so the flag takes part in equality.
        assertEquals(new ChangeSize(alignment, size, spec, true), new ChangeSize(alignment, size, spec, true));
        assertNotEquals(new ChangeSize(alignment, size, spec, true), new ChangeSize(alignment, size, spec, false));
        PathState paths = new PathState();
        // Here the two getters return different path objects, and two separate states return
        // different ones too.
        assertNotSame(paths.getCheckPath(), paths.getPathToDraw());
        assertNotSame(paths.getCheckPath(), new PathState().getCheckPath());
    }

    @Test
    public void rectFromOffsetAndSizeEndsAtOffsetPlusSize() {
        o93 rect = RectFactory.fromOffsetAndSize(OffsetKt.Offset(1f, 2f), SizeKt.Size(3f, 4f));
        assertArrayEquals(new float[] {1f, 2f, 3f, 4f}, new float[] {rect.i(), rect.l(), rect.o(), rect.h()}, 0f);
    }

    @Test
    public void drawOutlinePicksTheDrawCallForEachOutlineKind() {
        List<Object[]> calls = new ArrayList<>();
        // The proxy records every call's method name with its raw argument array and returns null.
        iy1 scope = (iy1) Proxy.newProxyInstance(iy1.class.getClassLoader(), new Class<?>[] {iy1.class}, (proxy, method, args) -> {
            calls.add(new Object[] {method.getName(), args});
            return null;
        });
        long radius = CornerRadiusKt.CornerRadius(5f, 5f);
        pb5 path = new pb5() { };
        // The $default form fills in the unset trailing arguments; the first record shows them as
        // 1f, le2.a, null and 3.
        DrawOutlineKt.drawOutlineAtOffset$default(scope, new z65.b(new o86(1f, 2f, 4f, 6f)), 7L, 0f, null, null, 0, 0x3C, null);
        // A rounded rectangle with four equal corners and no path leads to N0, with the radius as
        // its fourth argument. With one corner 0L and a path, w0 receives that path as its first
        // argument.
        DrawOutlineKt.drawOutlineAtOffset(scope, new z65.c(new ph6(0f, 0f, 10f, 10f, radius, radius, radius, radius), null), 7L, 0.5f, le2.a, null, 3);
        DrawOutlineKt.drawOutlineAtOffset(scope, new z65.c(new ph6(0f, 0f, 10f, 10f, radius, 0L, radius, radius), path), 7L, 0.5f, le2.a, null, 3);
        b20 brush = new b20() { };
        // An outline holding only a path, drawn with a brush, records Q0.
        DrawOutlineKt.drawOutlineWithBrush(scope, new z65.a(path), brush, 1f, le2.a, null, 3);

        // The recorded order must match the four draw requests one to one.
        assertEquals(Arrays.asList("R0", "N0", "w0", "Q0"), Arrays.asList(calls.stream().map(call -> call[0]).toArray()));
        // The rectangle (1, 2, 4, 6) is passed as offset (1, 2) and size (4 − 1, 6 − 2) = (3, 4).
        assertArrayEquals(new Object[] {7L, OffsetKt.Offset(1f, 2f), SizeKt.Size(3f, 4f), 1f, le2.a, null, 3}, (Object[]) calls.get(0)[1]);
        assertEquals(radius, ((Object[]) calls.get(1)[1])[3]);
        assertSame(path, ((Object[]) calls.get(2)[1])[0]);
        // One corner of 0L among 5-unit radii makes the rounded rectangle non-uniform.
        assertFalse(DrawOutlineKt.isUniform(new ph6(0f, 0f, 10f, 10f, radius, 0L, radius, radius)));
    }

    @Test
    public void pointerChangesReadPressesMovesAndTouchSlop() {
        long size = IntSizeKt.IntSize(100, 50);
        // Both changes move from x = 100 to x = 105 in a 100 by 50 area. Only the second has type
        // 2 and the last flag set.
        PointerChange touch = new PointerChange(OffsetKt.Offset(105f, 10f), OffsetKt.Offset(100f, 10f), true, false, 1, false);
        PointerChange consumedMouse = new PointerChange(OffsetKt.Offset(105f, 10f), OffsetKt.Offset(100f, 10f), true, false, 2, true);
        // x = 105 lies past the width of 100, so the touch is out of bounds. A 10 by 10 slop
        // extends the area enough to hold it, but the same slop doesn't bring the type-2 change
        // back in.
        assertTrue(OutOfBoundsKt.isOutOfBounds(touch, size));
        assertFalse(OutOfBoundsKt.isOutOfBounds(touch, size, SizeKt.Size(10f, 10f)));
        assertTrue(OutOfBoundsKt.isOutOfBounds(consumedMouse, size, SizeKt.Size(10f, 10f)));
        // Pressed now and not before counts as a down only when unconsumed; the IgnoreConsumed
        // variant counts it anyway. A change that is still pressed is not an up.
        assertTrue(OutOfBoundsKt.changedToDown(touch));
        assertFalse(OutOfBoundsKt.changedToDown(consumedMouse));
        assertTrue(OutOfBoundsKt.changedToDownIgnoreConsumed(consumedMouse));
        assertFalse(OutOfBoundsKt.changedToUpIgnoreConsumed(touch));
        // The position change is 105 − 100 = 5 on x. A consumed change reports zero instead, and
        // positionChanged returns false.
        assertEquals(OffsetKt.Offset(5f, 0f), OutOfBoundsKt.positionChange(touch));
        assertEquals(OffsetKt.Offset(0f, 0f), OutOfBoundsKt.positionChange(consumedMouse));
        assertFalse(OutOfBoundsKt.positionChanged(consumedMouse));
    }

    @Test
    public void lazyListMeasureResultHandsSizeLinesAndPlacementToTheResult() {
        int[] placed = {0};
        MeasureResult result = new MeasureResult() {
            public int getWidth() { return 30; }
            public int getHeight() { return 40; }
            public Map<AlignmentLine, Integer> getAlignmentLines() { return Map.of(AlignmentLineKt.getFirstBaseline(), 12); }
            public void placeChildren() { placed[0]++; }
        };
        // The lazy result wraps the given measure result and passes through its size, alignment
        // lines and child placement.
        LazyListMeasureResult measured = new LazyListMeasureResult(null, 0, true, 0f, result, List.of(), 0, 40, 3, false, Orientation.Vertical, 0, 0);
        measured.placeChildren();
        // placeChildren must reach the wrapped result exactly once.
        assertEquals(1, placed[0]);
        assertEquals(Arrays.asList(30, 40, 12), Arrays.asList(measured.getWidth(), measured.getHeight(), measured.getAlignmentLines().get(AlignmentLineKt.getFirstBaseline())));
    }

    @Test
    public void indexOfKeyFollowsAMovedKeyAndKeepsTheIndexOfAGoneOne() {
        // The content keys index i as "k" + i, so "k1" and "k2" belong at indexes 1 and 2.
        IntervalContent keyed = () -> index -> "k" + index;
        IntervalList<IntervalContent> intervals = new IntervalList<IntervalContent>() {
            public int getSize() { return 3; }
            public Interval<IntervalContent> get(int index) { return new Interval<>(0, 3, keyed); }
        };
        LazyItemProvider provider = LazyLayoutItemProviderKt.lazyItemProvider(intervals, new kotlin.ranges.IntRange(0, 2), (interval, index, composer, changed) -> null);
        // A key still at its last index is confirmed there. "k2" with a stale index of 0 is found
        // by search at 2.
        assertEquals(1, LazyLayoutItemProviderKt.indexOfKey(provider, "k1", 1));
        assertEquals(2, LazyLayoutItemProviderKt.indexOfKey(provider, "k2", 0));
        // A key that isn't present, and a null key, both return the given last index unchanged.
        assertEquals(5, LazyLayoutItemProviderKt.indexOfKey(provider, "gone", 5));
        assertEquals(4, LazyLayoutItemProviderKt.indexOfKey(provider, null, 4));
    }
}
