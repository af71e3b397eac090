/*
 * Checks small runtime helpers under Robolectric: collections and iterators, an interval tracker,
 * reference-counted read snapshots, a composable lambda's skip path and a decay animation. Each
 * test builds its own objects, so no state passes between tests. Composer calls are observed
 * through a reflective proxy that records method names. The decay test uses a linear spec, so
 * every expected number can be worked out by hand.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.NoSuchElementException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Runtime, collection and animation pieces of the UI toolkit. */
@RunWith(RobolectricTestRunner.class)
public class ComposeRuntimePiecesTest {

    /** A one-dimensional animation vector. */
    private static final class Vector1 extends AnimationVector {
        /**
         * Kept mutable so a test can change a vector after handing it over and see whether the
         * receiver still reads it.
         */
        private float value;

        Vector1(float value) {
            super(null);
            this.value = value;
        }

        /**
         * The index is ignored because the vector has one slot, so any index reads the same value.
         */
        public float getValueAt(int index) { return value; }
        public int getSize() { return 1; }
        public AnimationVector newVector() { return new Vector1(0f); }
        public void reset() { value = 0f; }
        public void setValueAt(int index, float value) { this.value = value; }
    }

    @Test
    public void objectStackIsLastInFirstOut() {
        // Pushes "a" then "b". peek and pop see "b", while get(0) reads from the bottom, so
        // indexes count from the first push. Once both are popped, a further pop throws instead of
        // returning null.
        ObjectStack<String> stack = new ObjectStack<>();
        stack.push("a");
        stack.push("b");
        assertEquals("b", stack.peek());
        assertEquals("a", stack.get(0));
        assertEquals("b", stack.pop());
        assertArrayEquals(new Object[] {"a"}, stack.toArray());
        stack.pop();
        assertThrows(IndexOutOfBoundsException.class, stack::pop);
    }

    @Test
    public void bidirectionalCursorGivesItsOneElementBothWays() {
        // The cursor holds one element and starts at index 0. next moves past it and a second next
        // throws. previous comes back to it and leaves nextIndex at 0 again.
        BidirectionalCursor<String> cursor = new BidirectionalCursor<>("only", 0);
        assertEquals("only", cursor.next());
        assertFalse(cursor.hasNext());
        assertThrows(NoSuchElementException.class, cursor::next);
        assertEquals("only", cursor.previous());
        assertEquals(0, cursor.nextIndex());
    }

    @Test
    public void mapValuesIteratorReadsValuesInOrder() {
        f57<String, Integer> map = new f57<>();
        map.put("a", 1);
        map.put("b", 2);
        // The iterator is built from the map and a fresh iterator over its entries. Values come
        // out in put order, 1 then 2. Once spent, next throws IllegalStateException, not
        // NoSuchElementException.
        MapValuesIterator<String, Integer> values = new MapValuesIterator<>(map, map.entrySet().iterator());
        List<Integer> read = new ArrayList<>();
        while (values.hasNext()) {
            read.add(values.next());
        }
        assertEquals(Arrays.asList(1, 2), read);
        assertThrows(IllegalStateException.class, values::next);
    }

    @Test
    public void nameValueListKeepsOrderAndRepeats() {
        NamedParam param = new NamedParam();
        // Adding the same name twice keeps both entries in the order added. The list comparison
        // relies on NameValue equality by name and value.
        param.getList().add("size", 1);
        param.getList().add("size", 2);
        List<NameValue> entries = new ArrayList<>();
        param.getList().iterator().forEachRemaining(entries::add);
        assertEquals(Arrays.asList(new NameValue("size", 1), new NameValue("size", 2)), entries);
    }

    @Test
    public void intervalTrackerSpansItsIntervals() {
        IntervalTracker tracker = new IntervalTracker();
        // Intervals go in out of order: the minimum start 0 comes from the second and the maximum
        // end 9 from the third. Removing [0,3] leaves [2,5] as the earliest, so minStart becomes
        // 2.
        tracker.addInterval(2, 5);
        IntervalTracker.Interval early = tracker.addInterval(0, 3);
        tracker.addInterval(4, 9);
        assertEquals(0, tracker.minStart());
        assertEquals(9, tracker.maxEnd());
        tracker.removeInterval(early);
        assertEquals(2, tracker.minStart());
        // A start after its end is rejected, and an empty tracker has no end to report.
        assertThrows(IllegalArgumentException.class, () -> tracker.addInterval(3, 1));
        assertThrows(NoSuchElementException.class, () -> new IntervalTracker().maxEnd());
    }

    @Test
    public void readSnapshotCountsItsNestedSnapshotsAndClosesWithTheLast() {
        // refCount is expected to read 2 after one call to v. A second d on the same nested object
        // leaves the count at 1, so a repeat on one holder is not counted twice. The count reaches
        // 0 only after d on the snapshot itself, and after that v must throw.
        NestedReadSnapshot snapshot = new NestedReadSnapshot(1, new n47(), null);
        k47 nested = snapshot.v(null);
        assertEquals(2, snapshot.refCount);
        // Both the nested object and the parent are expected to throw IllegalStateException on o.
        assertThrows(IllegalStateException.class, () -> nested.o(new q87() { }));
        assertThrows(IllegalStateException.class, () -> snapshot.o(new q87() { }));
        nested.d();
        nested.d();
        assertEquals(1, snapshot.refCount);
        snapshot.v(null).d();
        snapshot.d();
        assertEquals(0, snapshot.refCount);
        assertThrows(IllegalStateException.class, () -> snapshot.v(null));
    }

    @Test
    public void emptyWrapperLambdaSkipsWhenNothingChanged() {
        List<String> calls = new ArrayList<>();
        // The proxy records each Composer method name, answers true for getSkipping and null for
        // everything else. The recorded list therefore shows exactly which calls the lambda made.
        Composer composer = (Composer) Proxy.newProxyInstance(Composer.class.getClassLoader(), new Class<?>[] {Composer.class}, (proxy, method, args) -> {
            calls.add(method.getName());
            return method.getName().equals("getSkipping") ? true : null;
        });
        Lambda1.INSTANCE.invoke(composer, 3);
        Lambda1.INSTANCE.invoke(composer, 2);
        // Across the calls with flags 3 and 2 there is one getSkipping and one skipToGroupEnd in
        // all. So only one invocation reaches the skip check, and the other makes no Composer call
        // at all.
        assertEquals(Arrays.asList("getSkipping", "skipToGroupEnd"), calls);
        // The cast to Object lets the instanceof check compile whatever type getLambda1 declares.
        assertTrue((Object) WrapperComposableSingletons.INSTANCE.getLambda1() instanceof ComposableLambda);
    }

    @Test
    public void decayAnimationEndsAtItsTargetWithClampedVelocity() {
        // A linear decay: value = start + velocity × seconds, with constant velocity, a one-second
        // duration, the target at one second and a threshold of 0.5.
        VectorizedDecaySpec<Vector1> linear = new VectorizedDecaySpec<Vector1>() {
            public float getAbsVelocityThreshold() { return 0.5f; }
            public Vector1 getValueFromNanos(long time, Vector1 start, Vector1 velocity) { return new Vector1(start.value + velocity.value * time / 1e9f); }
            public long getDurationNanos(Vector1 start, Vector1 velocity) { return 1_000_000_000L; }
            public Vector1 getVelocityFromNanos(long time, Vector1 start, Vector1 velocity) { return new Vector1(velocity.value); }
            public Vector1 getTargetValue(Vector1 start, Vector1 velocity) { return getValueFromNanos(1_000_000_000L, start, velocity); }
        };
        Vector1 velocity = new Vector1(2f);
        VectorAnimationState<Float, Vector1> animation = new VectorAnimationState<>(linear,
                new TwoWayConverterImpl<Float, Vector1>(Vector1::new, vector -> vector.value), 1f, velocity);
        // Changing the caller's velocity after construction must not matter: the target stays 1 +
        // 2 × 1 = 3, not 1 + 100 = 101.
        velocity.value = 100f;
        assertEquals(3f, animation.getTargetValue(), 0f);
        // Halfway, at 0.5 s, the value is 1 + 2 × 0.5 = 2 and the velocity is still 2.
        assertEquals(2f, animation.getValueFromNanos(500_000_000L), 0f);
        assertEquals(2f, animation.getVelocityFromNanos(500_000_000L).value, 0f);
        // At 2 s, past the one-second duration, the value holds at the target 3. The velocity
        // reads 0.5, the spec's threshold, where the spec alone would give 2.
        assertEquals(3f, animation.getValueFromNanos(2_000_000_000L), 0f);
        assertEquals(0.5f, animation.getVelocityFromNanos(2_000_000_000L).value, 0f);
    }

    @Test
    public void rippleDefaultsFollowThemeAndContentLuminance() {
        long white = Color.Companion.getWhite();
        long black = androidx.compose.ui.graphics.ColorKt.Color(0xFF000000);
        // With the flag true, white content takes the light alpha and black content the dark
        // alpha; with it false, white takes the default alpha. defaultColorFor gives white for
        // false and returns the given black for true.
        assertEquals(RippleAlphas.lightAlpha(), RippleTheme.DEFAULTS.alphaForLuminance(white, true));
        assertEquals(RippleAlphas.darkAlpha(), RippleTheme.DEFAULTS.alphaForLuminance(black, true));
        assertEquals(RippleAlphas.defaultAlpha(), RippleTheme.DEFAULTS.alphaForLuminance(white, false));
        assertEquals(white, RippleTheme.DEFAULTS.defaultColorFor(black, false));
        assertEquals(black, RippleTheme.DEFAULTS.defaultColorFor(black, true));
    }
}
