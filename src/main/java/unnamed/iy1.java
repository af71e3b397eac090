package unnamed;

/**
 * ui-graphics' DrawScope under a renamed name, with the draw calls DrawOutlineKt makes: X0/R0 draw a rect
 * with a brush/colour, i0/N0 a rounded rect, Q0/w0 a path. e0.a() is the default blend mode (SrcOver, 3).
 */
public interface iy1 {
    Companion e0 = new Companion();

    void X0(b20 brush, long topLeft, long size, float alpha, jy1 style, ie0 colorFilter, int blendMode);

    void R0(long color, long topLeft, long size, float alpha, jy1 style, ie0 colorFilter, int blendMode);

    void i0(b20 brush, long topLeft, long size, long cornerRadius, float alpha, jy1 style, ie0 colorFilter, int blendMode);

    void N0(long color, long topLeft, long size, long cornerRadius, jy1 style, float alpha, ie0 colorFilter, int blendMode);

    void Q0(pb5 path, b20 brush, float alpha, jy1 style, ie0 colorFilter, int blendMode);

    void w0(pb5 path, long color, float alpha, jy1 style, ie0 colorFilter, int blendMode);

    final class Companion {
        public int a() {
            return 3;
        }
    }
}
