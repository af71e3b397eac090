/*
 * Holds three Compose graphics objects: a check path, a path measure and a path to draw. All three
 * are fixed at construction. The no-argument constructor passes mask 7, so it creates fresh
 * instances of all three.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.PathMeasure;

public final class PathState {
   public final Path checkPath;
   public final PathMeasure pathMeasure;
   public final Path pathToDraw;

   public PathState() {
      this((Path)null, (PathMeasure)null, (Path)null, 7, (DefaultConstructorMarker)null);
   }

   /**
    * All three arguments must be non-null; Intrinsics throws on a null before any field is
    * assigned.
    */
   public PathState(Path checkPath, PathMeasure pathMeasure, Path pathToDraw) {
      Intrinsics.checkNotNullParameter(checkPath, "checkPath");
      Intrinsics.checkNotNullParameter(pathMeasure, "pathMeasure");
      Intrinsics.checkNotNullParameter(pathToDraw, "pathToDraw");
      this.checkPath = checkPath;
      this.pathMeasure = pathMeasure;
      this.pathToDraw = pathToDraw;
   }

   // Each set bit in mask replaces the matching argument with a new instance.
   public PathState(Path checkPath, PathMeasure pathMeasure, Path pathToDraw, int mask, DefaultConstructorMarker marker) {
      // For example, mask 7 sets bits 1, 2 and 4, so all three objects are new; mask 2 would
      // replace only the path measure.
      this((mask & 1) != 0 ? ComposePath_androidKt.Path() : checkPath, (mask & 2) != 0 ? ComposePathMeasure_androidKt.PathMeasure() : pathMeasure, (mask & 4) != 0 ? ComposePath_androidKt.Path() : pathToDraw);
   }

   public final Path getCheckPath() {
      return this.checkPath;
   }

   public final PathMeasure getPathMeasure() {
      return this.pathMeasure;
   }

   public final Path getPathToDraw() {
      return this.pathToDraw;
   }
}
