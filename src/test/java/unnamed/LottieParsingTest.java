/*
 * Feeds small JSON snippets through ShapeDataParser and ValueReaders, using Lottie's JsonReader,
 * and checks the models they build. A LottieComposition is passed to every call so that parsing
 * can record warnings on it. One reader can also be handed to parseShape several times to read
 * successive array elements.
 */
package unnamed;

import static org.junit.Assert.*;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.content.MergePaths;
import com.airbnb.lottie.model.content.RectangleShape;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import okio.Okio;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Lottie shape and keyframe JSON parsed through ShapeDataParser and ValueReaders. */
@RunWith(RobolectricTestRunner.class)
public class LottieParsingTest {
    /**
     * Wraps the text in an Okio buffered source, which is the input JsonReader.of takes.
     */
    private static JsonReader json(String text) {
        return JsonReader.of(Okio.buffer(Okio.source(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)))));
    }

    @Test
    public void shapeJsonParsesToItsContent() throws Exception {
        LottieComposition composition = new LottieComposition();
        ContentModel rect = ShapeDataParser.parseShape(json("{\"ty\":\"rc\",\"nm\":\"box\",\"p\":{\"a\":0,\"k\":[1,2]},"
                + "\"s\":{\"a\":0,\"k\":[30,40]},\"r\":{\"a\":0,\"k\":4}}"), composition);
        assertEquals("box", ((RectangleShape) rect).getName());
        // The static "k" array [30, 40] becomes a single keyframe whose start value holds the
        // size, so x is 30.
        assertEquals(30f, ((RectangleShape) rect).getSize().getKeyframes().get(0).startValue.x, 0f);

        // Merge paths still parse to a MergePaths model and leave exactly one warning on the
        // composition.
        assertTrue(ShapeDataParser.parseShape(json("{\"ty\":\"mm\",\"mm\":1,\"nm\":\"m\"}"), composition) instanceof MergePaths);
        assertEquals(1, composition.getWarnings().size());

        // Without a "ty" field no shape is built and the result is null.
        assertNull(ShapeDataParser.parseShape(json("{\"nm\":\"no type\"}"), composition));
        JsonReader reader = json("[{\"ty\":\"zz\",\"x\":{\"y\":[1]}},{\"ty\":\"rc\"}]");
        reader.beginArray();
        // The unknown type "zz" yields null, but its nested object is skipped all the same, so the
        // reader stops at the next element, which parses as a rectangle.
        assertNull(ShapeDataParser.parseShape(reader, composition));
        assertTrue(ShapeDataParser.parseShape(reader, composition) instanceof RectangleShape);
    }

    @Test
    public void keyframeReadersParseStaticAndAnimatedValues() throws Exception {
        LottieComposition composition = new LottieComposition();
        // The last argument scales the static value, so 40 is read as 80.
        AnimatableIntegerValue opacity = ValueReaders.readInt(json("{\"a\":0,\"k\":40}"), composition, 2);
        assertEquals(80, (int) opacity.getKeyframes().get(0).startValue);
        // the last keyframe only ends the one before it
        Keyframe<Float> fade = ValueReaders.readFloat(json("{\"a\":1,\"k\":[{\"t\":0,\"s\":[1]},{\"t\":10,\"s\":[2]}]}"),
                composition).getKeyframes().get(0);
        // The second keyframe's start value and time become the first one's end value 2 and end
        // frame 10.
        assertEquals(2f, fade.endValue, 0f);
        assertEquals(10f, fade.endFrame, 0f);
    }
}
