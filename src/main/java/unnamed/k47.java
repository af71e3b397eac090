package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Unit;

/**
 * Compose runtime's Snapshot under a renamed name: f is its id, g its invalid set, e whether it is disposed,
 * d disposes it, b closes it; the abstract members are the ones each kind of snapshot gives.
 */
public abstract class k47 {
    private final int id;
    private final n47 invalid;
    private boolean disposed;
    boolean closed;

    public k47(int id, n47 invalid, DefaultConstructorMarker marker) {
        this.id = id;
        this.invalid = invalid;
    }

    public int f() {
        return id;
    }

    public n47 g() {
        return invalid;
    }

    public boolean e() {
        return disposed;
    }

    public void d() {
        disposed = true;
    }

    /** Closes the snapshot: no snapshot can be taken from it any more (p47.v). */
    public void b() {
        closed = true;
    }

    public abstract boolean i();

    public abstract void o(q87 state);

    public abstract Function1<Object, Unit> h();

    public abstract Function1<Object, Unit> j();

    public abstract void l(k47 snapshot);

    public abstract void m(k47 snapshot);

    public abstract k47 v(Function1<Object, Unit> readObserver);

    public abstract void n();
}
