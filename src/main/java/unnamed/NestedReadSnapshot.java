/*
 * A k47 subtype that keeps a reference count starting at 1 and calls b() when the count falls to
 * zero. l adds a reference and m removes one. While e() is false, d drops this object's own
 * reference through m before calling the superclass d. h returns the constructor's readObserver
 * and j returns null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class NestedReadSnapshot extends k47 {
    public final Function1<Object, Unit> readObserver;
    public int refCount;

    @Override
    public boolean i() {
        return true;
    }

    @Override
    public void o(q87 state) {
        Intrinsics.checkNotNullParameter(state, "state");
        p47.q();
        // o never returns normally: after p47.q() it throws cn3.
        throw new cn3();
    }

    public NestedReadSnapshot(int id, n47 invalid, Function1<Object, Unit> readObserver) {
        super(id, invalid, null);
        Intrinsics.checkNotNullParameter(invalid, "invalid");
        this.readObserver = readObserver;
        this.refCount = 1;
    }

    @Override
    public Function1<Object, Unit> h() {
        return this.readObserver;
    }

    @Override
    public Function1<Object, Unit> j() {
        return null;
    }

    @Override
    public void d() {
        if (!e()) {
            m(this);
            super.d();
        }
    }

    @Override
    public void l(k47 snapshot) {
        Intrinsics.checkNotNullParameter(snapshot, "snapshot");
        this.refCount++;
    }

    @Override
    public void m(k47 snapshot) {
        Intrinsics.checkNotNullParameter(snapshot, "snapshot");
        int i = this.refCount - 1;
        this.refCount = i;
        // For example, after one l call the count is 2, so b() runs only on the second m call.
        if (i == 0) {
            b();
        }
    }

    @Override
    public k47 v(Function1<Object, Unit> function) {
        p47.v(this);
        return new cv4(f(), g(), function, this);
    }

    @Override
    public void n() {
    }
}
