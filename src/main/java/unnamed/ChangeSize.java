/*
 * Immutable value holding an alignment, a function from one r93 to another, an animation spec over
 * r93 and a clip flag. Equality, hashing and the text form each use all four fields, so two
 * instances are equal only when every field is equal.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ChangeSize {
    public final cb alignment;
    public final ue2<r93> animationSpec;
    public final boolean clip;
    public final Function1<r93, r93> size;

    public ChangeSize(cb alignment, Function1<? super r93, r93> size, ue2<r93> animationSpec, boolean clip) {
        Intrinsics.checkNotNullParameter(alignment, "alignment");
        Intrinsics.checkNotNullParameter(size, "size");
        Intrinsics.checkNotNullParameter(animationSpec, "animationSpec");
        this.alignment = alignment;
        // The cast from a function accepting any supertype of r93 to one accepting r93 is sound,
        // because such a function accepts every r93.
        this.size = (Function1<r93, r93>) size;
        this.animationSpec = animationSpec;
        this.clip = clip;
    }

    public final cb getAlignment() {
        return this.alignment;
    }

    public final ue2<r93> getAnimationSpec() {
        return this.animationSpec;
    }

    public final boolean getClip() {
        return this.clip;
    }

    public final Function1<r93, r93> getSize() {
        return this.size;
    }

    @Override
    public int hashCode() {
        // The fields are folded with multiplier 31, and clip adds 1 when true or 0 when false.
        int iHashCode = (((((this.alignment.hashCode() * 31) + this.size.hashCode()) * 31) + this.animationSpec.hashCode()) * 31) + (this.clip ? 1 : 0);
        return iHashCode;
    }

    @Override
    public String toString() {
        return "ChangeSize(alignment=" + this.alignment + ", size=" + this.size + ", animationSpec=" + this.animationSpec + ", clip=" + this.clip + ')';
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChangeSize)) {
            return false;
        }
        ChangeSize changeSize = (ChangeSize) other;
        // size is compared through Function1 equals, so two distinct function objects that compute
        // the same result are unequal unless that function type overrides equals.
        if (!Intrinsics.areEqual(this.alignment, changeSize.alignment) || !Intrinsics.areEqual(this.size, changeSize.size) || !Intrinsics.areEqual(this.animationSpec, changeSize.animationSpec) || this.clip != changeSize.clip) {
            return false;
        }
        return true;
    }
}
