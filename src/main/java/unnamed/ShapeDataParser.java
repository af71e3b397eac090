/*
 * Reads one Lottie shape object, finds its "ty" type code and passes the same reader to the parser
 * for that type, which goes on reading the object's remaining fields. Whatever that parser leaves
 * unread is skipped and the object is closed. An unknown type logs a warning and yields null; an
 * object with no "ty" also yields null.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.parser.AnimatableTransformParser;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.utils.Logger;

import java.io.IOException;

import static com.airbnb.lottie.parser.LottieParsers.*;

public class ShapeDataParser {
  private ShapeDataParser() {}

  /**
   * `selectName` returns 0 for "ty", 1 for "d" and a non-matching index for any other name, which
   * the default branch skips.
   */
  public static JsonReader.Options SHAPE_KEYS = JsonReader.Options.of("ty", "d");

  public static ContentModel parseShape(JsonReader jsonReader, LottieComposition composition)
      throws IOException {
    jsonReader.beginObject();
    String type = null;
    // Defaults to 2 unless a "d" field appears before "ty". Only the ellipse parser receives it.
    int dd = 2;

    // Read fields until the shape type is found.
    loop:
    while (jsonReader.hasNext()) {
      switch (jsonReader.selectName(SHAPE_KEYS)) {
        case 0:
          type = jsonReader.nextString();
          // Stops right after the type value, leaving the reader mid-object for the chosen parser.
          break loop;
        case 1:
          dd = jsonReader.nextInt();
          break;
        default:
          jsonReader.skipName();
          jsonReader.skipValue();
          break;
      }
    }

    if (type == null) {
      return null;
    }

    ContentModel shape = null;
    switch (type) {
      case "gr":
        shape = GroupParser.parse(jsonReader, composition);
        break;
      case "st":
        shape = StrokeParser.parse(jsonReader, composition);
        break;
      case "gs":
        shape = GradientStrokeParser.parse(jsonReader, composition);
        break;
      case "fl":
        shape = FillParser.parse(jsonReader, composition);
        break;
      case "gf":
        shape = GradientFillParser.parse(jsonReader, composition);
        break;
      case "tr":
        shape = AnimatableTransformParser.parse(jsonReader, composition);
        break;
      case "sh":
        shape = ShapePathParser.parse(jsonReader, composition);
        break;
      case "el":
        shape = CircleParser.parse(jsonReader, composition, dd);
        break;
      case "rc":
        shape = RectangleParser.parse(jsonReader, composition);
        break;
      case "tm":
        shape = TrimPathParser.parse(jsonReader, composition);
        break;
      case "sr":
        shape = PolystarParser.parse(jsonReader, composition);
        break;
      case "mm":
        shape = MergePathsParser.parse(jsonReader);
        // Merge paths are parsed like other shapes but also record a warning on the composition.
        composition.addWarning("Animation contains merge paths. Merge paths are only " +
            "supported on KitKat+ and must be manually enabled by calling " +
            "enableMergePathsForKitKatAndAbove().");
        break;
      case "rp":
        shape = RepeaterParser.parse(jsonReader, composition);
        break;
      default:
        // `shape` stays null here; the remaining fields are still skipped below so the object is
        // closed.
        Logger.warning("Unknown shape type " + type);
    }

    // Drains whatever the chosen parser did not consume, so `endObject` finds the object's end.
    while (jsonReader.hasNext()) {
      jsonReader.skipValue();
    }

    jsonReader.endObject();
    return shape;
  }
}
