/*
 * Static helpers that read Lottie animatable properties from JSON. Each one reads a keyframe list
 * through KeyframeParsers.parseKeyframes with a value parser for its type, then wraps the list in
 * the matching keyframes container. readList fixes the scale at 1.0, while readListScaled passes a
 * scale given by the caller to the parser. Float, point, int, color and text values are read
 * unscaled; vector and shape values are always multiplied by Utils.dpScale; scale values are
 * scaled only when asked. The private constructor keeps the class from being instantiated.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.utils.Utils;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;
import java.util.List;

import static com.airbnb.lottie.parser.LottieParsers.*;

public class ValueReaders {
    private ValueReaders() {
    }

    public static <T> List<Keyframe<T>> readListScaled(JsonReader reader, float scale, LottieComposition composition, ValueParser<T> valueParser) throws IOException {
        return KeyframeParsers.parseKeyframes(reader, composition, scale, valueParser);
    }

    public static <T> List<Keyframe<T>> readList(JsonReader reader, LottieComposition composition, ValueParser<T> valueParser) throws IOException {
        return KeyframeParsers.parseKeyframes(reader, composition, 1.0F, valueParser);
    }

    public static FloatKeyframes readFloat(JsonReader reader, LottieComposition composition) throws IOException {
        return new FloatKeyframes(readList(reader, composition, FloatParser.INSTANCE));
    }

    public static PointKeyframes readPoint(JsonReader reader, LottieComposition composition) throws IOException {
        return new PointKeyframes(readList(reader, composition, PointParser.INSTANCE));
    }

    public static ScaleKeyframes readScale(JsonReader reader, LottieComposition composition) throws IOException {
        // The two-argument form applies the dp scale by default.
        return readScale(reader, composition, true);
    }

    public static ScaleKeyframes readScale(JsonReader reader, LottieComposition composition, boolean applyDpScale) throws IOException {
        // With applyDpScale false the factor is 1.0, the same as readList.
        return new ScaleKeyframes(readListScaled(reader, applyDpScale ? Utils.dpScale() : 1.0F, composition, ScaleParser.INSTANCE));
    }

    public static IntKeyframes readInt(JsonReader reader, LottieComposition composition, final int multiplier) throws IOException {
        // The multiplier goes to a new IntParser created for each call.
        return new IntKeyframes(readList(reader, composition, new IntParser(multiplier)));
    }

    public static ColorKeyframes readColor(JsonReader reader, LottieComposition composition) throws IOException {
        return new ColorKeyframes(readList(reader, composition, ColorParser.INSTANCE));
    }

    public static VectorKeyframes readVector(JsonReader reader, LottieComposition composition) throws IOException {
        return new VectorKeyframes(readListScaled(reader, Utils.dpScale(), composition, VectorParser.INSTANCE));
    }

    public static TextKeyframes readText(JsonReader reader, LottieComposition composition) throws IOException {
        return new TextKeyframes(readList(reader, composition, TextParser.INSTANCE));
    }

    public static ShapeKeyframes readShape(JsonReader reader, LottieComposition composition) throws IOException {
        return new ShapeKeyframes(readListScaled(reader, Utils.dpScale(), composition, ShapeParser.INSTANCE));
    }
}
