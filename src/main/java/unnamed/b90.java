/*
 * Interface of operations on an a90 target: setters and float getters, a color setter and getter,
 * and a setup call taking a Context, a ColorStateList and three floats, plus a no-argument o.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;

public interface b90 {
    void a(a90 target);

    void b(a90 target);

    float c(a90 target);

    void d(a90 target);

    float e(a90 target);

    void f(a90 target, Context context, ColorStateList color, float value1, float value2, float value3);

    void g(a90 target, ColorStateList color);

    void h(a90 target, float value);

    void i(a90 target, float value);

    float j(a90 target);

    float k(a90 target);

    ColorStateList l(a90 target);

    void m(a90 target, float value);

    float n(a90 target);

    void o();
}
