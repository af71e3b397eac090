/*
 * Passes a z65 outline to draw calls on an iy1 scope, either with a b20 brush or with a long color
 * argument, and each form has a $default variant. Both entry points branch the same way on the
 * outline's subtype: z65.b goes through offsetOf and sizeOf of its rectangle, z65.a goes through
 * its path, and z65.c goes through its path when one is present, otherwise through its ph6 bounds
 * and one corner value. The remaining helpers pack rectangle values into the longs that those
 * calls take.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class DrawOutlineKt {
    public static final void drawOutlineWithBrush(iy1 drawScope, z65 outline, b20 brush, float alpha, jy1 style, ie0 colorFilter, int blendMode) {
        Intrinsics.checkNotNullParameter(drawScope, "$this$drawOutline");
        Intrinsics.checkNotNullParameter(outline, "outline");
        Intrinsics.checkNotNullParameter(brush, "brush");
        Intrinsics.checkNotNullParameter(style, "style");
        if (outline instanceof z65.b) {
            o86 rect = ((z65.b) outline).a();
            drawScope.X0(brush, offsetOf(rect), sizeOf(rect), alpha, style, colorFilter, blendMode);
            return;
        }
        if (outline instanceof z65.c) {
            z65.c rounded = (z65.c) outline;
            // A non-null path takes precedence and is handed to the same call as in the z65.a
            // case; the ph6 values are used only when it is null.
            pb5 path = rounded.b();
            if (path != null) {
                drawScope.Q0(path, brush, alpha, style, colorFilter, blendMode);
                return;
            }
            ph6 roundRect = rounded.a();
            // Only the wn0.d part of the b() value is taken as the radius, so when the four values
            // differ (see hasUniformCorners) all of them are passed as that one value.
            float radius = wn0.d(roundRect.b());
            drawScope.i0(brush, roundRectOffset(roundRect), roundRectSize(roundRect), xn0.b(radius, 0.0f, 2, null), alpha, style, colorFilter, blendMode);
        } else if (outline instanceof z65.a) {
            pb5 path = ((z65.a) outline).a();
            drawScope.Q0(path, brush, alpha, style, colorFilter, blendMode);
        } else {
            // Reached only for a z65 subtype that none of the three checks match.
            throw new NoWhenBranchMatchedException();
        }
    }

    // Bits in mask mark the arguments that take their default values.
    public static void drawOutlineWithBrush$default(iy1 drawScope, z65 outline, b20 brush, float alpha, jy1 style, ie0 colorFilter, int blendMode, int mask, Object marker) {
        // For example, mask 0x0C replaces alpha with 1.0f and style with le2.a, while colorFilter
        // and blendMode keep the passed values; bits 0x10 and 0x20 replace those two with null and
        // iy1.e0.a().
        drawOutlineWithBrush(drawScope, outline, brush, (mask & 4) != 0 ? 1.0f : alpha, (mask & 8) != 0 ? le2.a : style,
                (mask & 0x10) != 0 ? null : colorFilter, (mask & 0x20) != 0 ? iy1.e0.a() : blendMode);
    }

    public static final void drawOutlineAtOffset(iy1 drawScope, z65 outline, long color, float alpha, jy1 style, ie0 colorFilter, int blendMode) {
        Intrinsics.checkNotNullParameter(drawScope, "$this$drawOutline");
        Intrinsics.checkNotNullParameter(outline, "outline");
        Intrinsics.checkNotNullParameter(style, "style");
        if (outline instanceof z65.b) {
            o86 rect = ((z65.b) outline).a();
            drawScope.R0(color, offsetOf(rect), sizeOf(rect), alpha, style, colorFilter, blendMode);
            return;
        }
        if (outline instanceof z65.c) {
            z65.c rounded = (z65.c) outline;
            pb5 path = rounded.b();
            if (path != null) {
                drawScope.w0(path, color, alpha, style, colorFilter, blendMode);
                return;
            }
            ph6 roundRect = rounded.a();
            float radius = wn0.d(roundRect.b());
            drawScope.N0(color, roundRectOffset(roundRect), roundRectSize(roundRect), xn0.b(radius, 0.0f, 2, null), style, alpha, colorFilter, blendMode);
        } else if (outline instanceof z65.a) {
            pb5 path = ((z65.a) outline).a();
            drawScope.w0(path, color, alpha, style, colorFilter, blendMode);
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    // Bits in mask mark the arguments that take their default values.
    public static void drawOutlineAtOffset$default(iy1 drawScope, z65 outline, long color, float alpha, jy1 style, ie0 colorFilter, int blendMode, int mask, Object marker) {
        // Same mask rules as drawOutlineWithBrush$default; the color argument, like outline, has
        // no default bit.
        drawOutlineAtOffset(drawScope, outline, color, (mask & 4) != 0 ? 1.0f : alpha, (mask & 8) != 0 ? le2.a : style,
                (mask & 0x10) != 0 ? null : colorFilter, (mask & 0x20) != 0 ? iy1.e0.a() : blendMode);
    }

    public static final boolean isUniform(ph6 roundRect) {
        return hasUniformCorners(roundRect);
    }

    public static final boolean hasUniformCorners(ph6 roundRect) {
        // Chains equality checks, first on the wn0.d values and then on the wn0.e values of b(),
        // c(), i() and h(), so it is true only when all four agree on both; one value with a
        // different wn0.e makes it false.
        return wn0.d(roundRect.b()) == wn0.d(roundRect.c()) && wn0.d(roundRect.c()) == wn0.d(roundRect.i()) && wn0.d(roundRect.i()) == wn0.d(roundRect.h()) && wn0.e(roundRect.b()) == wn0.e(roundRect.c()) && wn0.e(roundRect.c()) == wn0.e(roundRect.i()) && wn0.e(roundRect.i()) == wn0.e(roundRect.h());
    }

    public static final long sizeOf(o86 rect) {
        // Packs rect.o() and rect.h() into one long through x27.a; roundRectSize does the same
        // with j() and d().
        return x27.a(rect.o(), rect.h());
    }

    public static final long roundRectSize(ph6 roundRect) {
        return x27.a(roundRect.j(), roundRect.d());
    }

    public static final long offsetOf(o86 rect) {
        // Packs rect.i() and rect.l() into one long through w25.a; roundRectOffset uses e() and
        // g().
        return w25.a(rect.i(), rect.l());
    }

    public static final long roundRectOffset(ph6 roundRect) {
        return w25.a(roundRect.e(), roundRect.g());
    }
}
