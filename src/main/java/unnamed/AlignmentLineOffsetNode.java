/*
 * A layout modifier that stores an alignment line plus a "before" and an "after" distance. Its
 * measure step hands these, with the child measurable and the constraints, to
 * AlignmentLineOffsetKt.measure, which does the actual layout. The constructor rejects bad
 * distances up front, so any node that exists holds valid padding. equals, hashCode and toString
 * all use the same three values, so two nodes with the same line and distances behave as equal.
 * The inspector callback is passed up to InspectorValueInfo.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.layout.AlignmentLine;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.platform.InspectorValueInfo;
import kotlin.Unit;

public final class AlignmentLineOffsetNode extends InspectorValueInfo implements LayoutModifier {
   public final AlignmentLine alignmentLine;
   public final float after;
   public final float before;

   /**
    * The check is written as !(x >= 0.0F), so any value that fails that comparison, NaN included,
    * is rejected unless it equals Dp Unspecified. For example before = 0 passes, while before = -1
    * throws IllegalArgumentException.
    */
   public AlignmentLineOffsetNode(AlignmentLine alignmentLine, float before, float after, Function1<? super InspectorInfo, Unit> inspectorInfo) {
      super(inspectorInfo);
      this.alignmentLine = alignmentLine;
      this.before = before;
      this.after = after;
      boolean valid;
      // Unspecified is accepted as well as any non-negative value.
      if ((!(this.before >= 0.0F) && !Dp.equals(this.before, Dp.Companion.getUnspecified()) || !(this.after >= 0.0F) && !Dp.equals(this.after, Dp.Companion.getUnspecified()))) {
         valid = false;
      } else {
         valid = true;
      }

      if (!valid) {
         String message = "Padding from alignment line must be a non-negative number".toString();
         throw new IllegalArgumentException(message);
      }
   }

   /**
    * Overload that takes a marker argument; the marker is ignored and the call goes straight to
    * the four-argument constructor.
    */
   public AlignmentLineOffsetNode(AlignmentLine alignmentLine, float before, float after, Function1 inspectorInfo, DefaultConstructorMarker marker) {
      this(alignmentLine, before, after, inspectorInfo);
   }

   @Override
   public MeasureResult measure(MeasureScope $this$measure, Measurable measurable, long constraints) {
      Intrinsics.checkNotNullParameter($this$measure, "$this$measure");
      Intrinsics.checkNotNullParameter(measurable, "measurable");
      // This node does no layout math of its own; it only passes its stored line and distances to
      // the shared measure function.
      return AlignmentLineOffsetKt.measure($this$measure, this.alignmentLine, this.before, this.after, measurable, constraints);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         AlignmentLineOffsetNode otherNode = other instanceof AlignmentLineOffsetNode ? (AlignmentLineOffsetNode)other : null;
         if (otherNode == null) {
            return false;
         } else {
            // The line is compared first, then before, then after, both with Dp.equals; the first
            // mismatch returns false.
            return !Intrinsics.areEqual(this.alignmentLine, otherNode.alignmentLine) ? false : (!Dp.equals(this.before, otherNode.before) ? false : Dp.equals(this.after, otherNode.after));
         }
      }
   }

   @Override
   public int hashCode() {
      int lineHash = this.alignmentLine.hashCode();
      int beforeHash = Dp.hashCode(this.before);
      // Standard multiply-by-31 mix of the same three fields that equals compares, so equal nodes
      // always produce the same hash.
      return (31 * lineHash + beforeHash) * 31 + Dp.hashCode(this.after);
   }

   @Override
   public String toString() {
      return "AlignmentLineOffset(alignmentLine=" + this.alignmentLine + ", before=" + Dp.toString(this.before) + ", after=" + Dp.toString(this.after) + ')';
   }
}
