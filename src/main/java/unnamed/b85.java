/*
 * Interface of operations that take an er4 target with a flag, long values, and a Function1 over
 * o70 together with a Function0 callback. It also has destroy, invalidate, and g, which takes ten
 * floats plus packed longs, style, effect, mode, direction and scale arguments.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public interface b85 {
    void a(er4 target, boolean flag);

    long b(long value, boolean flag);

    void c(long value);

    void d(Function1<? super o70, Unit> block, Function0<Unit> callback);

    void destroy();

    boolean e(long value);

    void f(o70 target);

    void g(float value1, float value2, float value3, float value4, float value5, float value6, float value7,
            float value8, float value9, float value10, long packedValue1, cx6 style, boolean flag, jb6 effect,
            long packedValue2, long packedValue3, int mode, ep3 direction, ur1 scale);

    void h(long value);

    void i();

    void invalidate();
}
