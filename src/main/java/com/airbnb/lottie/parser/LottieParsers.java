/*
 * Gives code outside this package public access to Lottie's shape-content parsers, keyframe value
 * parsers and animatable keyframe holders. Each nested parser class only forwards its arguments,
 * unchanged, to the matching Lottie parser and returns that parser's result. A caller reads a
 * keyframe list with KeyframeParsers.parseKeyframes, passing one of the ValueParser INSTANCE
 * fields or an IntParser, and wraps the list in the matching Keyframes class. The classes keep no
 * state; every field is a final constant.
 */
package com.airbnb.lottie.parser;

import android.graphics.PointF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.DocumentData;
import com.airbnb.lottie.model.animatable.AnimatableColorValue;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.model.animatable.AnimatableScaleValue;
import com.airbnb.lottie.model.animatable.AnimatableShapeValue;
import com.airbnb.lottie.model.animatable.AnimatableTextFrame;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.content.ShapeData;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.ScaleXY;

import java.io.IOException;
import java.util.List;

/**
 * Lottie's parsers and animatable values under the names that unnamed.ShapeDataParser and
 * unnamed.ValueReaders use. It sits in Lottie's package because most of those parsers are
 * package-private there.
 */
public final class LottieParsers {
    /**
     * Private so the class is never instantiated; it only holds the nested classes.
     */
    private LottieParsers() {
    }

    public static final class GroupParser {
        public static ContentModel parse(JsonReader r, LottieComposition c) throws IOException {
            return ShapeGroupParser.parse(r, c);
        }
    }

    public static final class StrokeParser {
        public static ContentModel parse(JsonReader r, LottieComposition c) throws IOException {
            return ShapeStrokeParser.parse(r, c);
        }
    }

    public static final class GradientStrokeParser {
        public static ContentModel parse(JsonReader r, LottieComposition c) throws IOException {
            // The Lottie class is written with its full name because the simple name here would
            // resolve to this nested class, so the call would recurse into itself until the stack
            // overflows.
            return com.airbnb.lottie.parser.GradientStrokeParser.parse(r, c);
        }
    }

    public static final class FillParser {
        public static ContentModel parse(JsonReader r, LottieComposition c) throws IOException {
            return ShapeFillParser.parse(r, c);
        }
    }

    public static final class GradientFillParser {
        public static ContentModel parse(JsonReader r, LottieComposition c) throws IOException {
            // Fully qualified for the same reason as GradientStrokeParser: the nested class
            // shadows Lottie's class of the same name.
            return com.airbnb.lottie.parser.GradientFillParser.parse(r, c);
        }
    }

    public static final class ShapePathParser {
        public static ContentModel parse(JsonReader r, LottieComposition c) throws IOException {
            // Fully qualified because the nested ShapePathParser shadows Lottie's same-named
            // class.
            return com.airbnb.lottie.parser.ShapePathParser.parse(r, c);
        }
    }

    /** d is the ellipse's direction flag (3 draws it reversed). */
    public static final class CircleParser {
        public static ContentModel parse(JsonReader r, LottieComposition c, int d) throws IOException {
            // d is passed through unchanged; this wrapper neither checks it nor applies a default.
            return CircleShapeParser.parse(r, c, d);
        }
    }

    public static final class RectangleParser {
        public static ContentModel parse(JsonReader r, LottieComposition c) throws IOException {
            return RectangleShapeParser.parse(r, c);
        }
    }

    public static final class TrimPathParser {
        public static ContentModel parse(JsonReader r, LottieComposition c) throws IOException {
            return ShapeTrimPathParser.parse(r, c);
        }
    }

    public static final class PolystarParser {
        public static ContentModel parse(JsonReader r, LottieComposition c) throws IOException {
            return PolystarShapeParser.parse(r, c);
        }
    }

    public static final class MergePathsParser {
        public static ContentModel parse(JsonReader r) throws IOException {
            // Fully qualified to avoid calling itself. This is the only parser here that takes no
            // composition.
            return com.airbnb.lottie.parser.MergePathsParser.parse(r);
        }
    }

    public static final class RepeaterParser {
        public static ContentModel parse(JsonReader r, LottieComposition c) throws IOException {
            return com.airbnb.lottie.parser.RepeaterParser.parse(r, c);
        }
    }

    /** Reads one keyframe value, its numbers multiplied by scale. */
    public interface ValueParser<V> extends com.airbnb.lottie.parser.ValueParser<V> {
        /**
         * Redeclaring parse leaves one abstract method, so a method reference can stand for this
         * interface, and it still fits wherever Lottie's ValueParser type is required.
         */
        @Override
        V parse(JsonReader reader, float scale) throws IOException;
    }

    public static final class KeyframeParsers {
        public static <T> List<Keyframe<T>> parseKeyframes(JsonReader r, LottieComposition c, float scale,
                ValueParser<T> parser) throws IOException {
            // The last argument is always false, so callers can't choose it. Each returned
            // keyframe's value comes from parser.parse with the given scale.
            return KeyframesParser.parse(r, c, scale, parser, false);
        }
    }

    public static final class FloatParser {
        /**
         * A method reference to Lottie's singleton; every call reads through that instance.
         */
        public static final ValueParser<Float> INSTANCE = com.airbnb.lottie.parser.FloatParser.INSTANCE::parse;
    }

    public static final class PointParser {
        public static final ValueParser<PointF> INSTANCE = PointFParser.INSTANCE::parse;
    }

    public static final class VectorParser {
        /**
         * Gives the same PointF type as PointParser, but reads through PathParser rather than
         * PointFParser.
         */
        public static final ValueParser<PointF> INSTANCE = PathParser.INSTANCE::parse;
    }

    public static final class ScaleParser {
        public static final ValueParser<ScaleXY> INSTANCE = ScaleXYParser.INSTANCE::parse;
    }

    public static final class ColorParser {
        /**
         * Fully qualified, since the nested ColorParser shadows Lottie's class.
         */
        public static final ValueParser<Integer> INSTANCE = com.airbnb.lottie.parser.ColorParser.INSTANCE::parse;
    }

    public static final class TextParser {
        public static final ValueParser<DocumentData> INSTANCE = DocumentDataParser.INSTANCE::parse;
    }

    public static final class ShapeParser {
        public static final ValueParser<ShapeData> INSTANCE = ShapeDataParser.INSTANCE::parse;
    }

    /** Reads a number as an int, multiplied by the multiplier (and the scale), rounded. */
    public static final class IntParser implements ValueParser<Integer> {
        /**
         * Fixed when constructed. It multiplies every value this instance reads, after the scale
         * has been applied.
         */
        public final int multiplier;

        public IntParser(int multiplier) {
            this.multiplier = multiplier;
        }

        @Override
        public Integer parse(JsonReader reader, float scale) throws IOException {
            // The number is scaled, multiplied, then rounded to the nearest int. With scale 1 and
            // multiplier 100, 0.75 gives 75 and 0.004 gives 0.4, which rounds to 0.
            return Math.round(JsonUtils.valueFromObject(reader) * scale * multiplier);
        }
    }

    /**
     * This and the other Keyframes classes only pass their list to the Lottie superclass
     * constructor and add no behavior. Pair each one with the ValueParser of the same value type.
     */
    public static final class FloatKeyframes extends AnimatableFloatValue {
        public FloatKeyframes(List<Keyframe<Float>> keyframes) {
            super(keyframes);
        }
    }

    public static final class PointKeyframes extends AnimatablePointValue {
        public PointKeyframes(List<Keyframe<PointF>> keyframes) {
            super(keyframes);
        }
    }

    /**
     * Has the same superclass as PointKeyframes. Only the class name tells the two apart.
     */
    public static final class VectorKeyframes extends AnimatablePointValue {
        public VectorKeyframes(List<Keyframe<PointF>> keyframes) {
            super(keyframes);
        }
    }

    public static final class ScaleKeyframes extends AnimatableScaleValue {
        public ScaleKeyframes(List<Keyframe<ScaleXY>> keyframes) {
            super(keyframes);
        }
    }

    public static final class IntKeyframes extends AnimatableIntegerValue {
        public IntKeyframes(List<Keyframe<Integer>> keyframes) {
            super(keyframes);
        }
    }

    /**
     * Holds Integer keyframes like IntKeyframes, but extends AnimatableColorValue, so its values
     * are used as colors. Read them with ColorParser.INSTANCE.
     */
    public static final class ColorKeyframes extends AnimatableColorValue {
        public ColorKeyframes(List<Keyframe<Integer>> keyframes) {
            super(keyframes);
        }
    }

    public static final class TextKeyframes extends AnimatableTextFrame {
        public TextKeyframes(List<Keyframe<DocumentData>> keyframes) {
            super(keyframes);
        }
    }

    public static final class ShapeKeyframes extends AnimatableShapeValue {
        public ShapeKeyframes(List<Keyframe<ShapeData>> keyframes) {
            super(keyframes);
        }
    }
}
