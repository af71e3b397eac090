package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Compose runtime's nested read-only snapshot under a renamed name: it registers with its parent while it
 * lives, and nests further snapshots under that same parent.
 */
public final class cv4 extends k47 {
    private final Function1<Object, Unit> readObserver;
    private final k47 parent;

    public cv4(int id, n47 invalid, Function1<Object, Unit> readObserver, k47 parent) {
        super(id, invalid, null);
        this.readObserver = readObserver;
        this.parent = parent;
        parent.l(this);
    }

    @Override
    public boolean i() {
        return true;
    }

    @Override
    public void o(q87 state) {
        p47.q();
    }

    @Override
    public Function1<Object, Unit> h() {
        return readObserver;
    }

    @Override
    public Function1<Object, Unit> j() {
        return null;
    }

    @Override
    public void l(k47 snapshot) {
        parent.l(snapshot);
    }

    @Override
    public void m(k47 snapshot) {
        parent.m(snapshot);
    }

    @Override
    public k47 v(Function1<Object, Unit> readObserver) {
        return new cv4(f(), g(), readObserver, parent);
    }

    @Override
    public void n() {
    }

    @Override
    public void d() {
        if (!e()) {
            parent.m(this);
            super.d();
        }
    }
}
