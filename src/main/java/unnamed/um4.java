package unnamed;

import android.content.Context;

/** Builds a loader from the other registered loaders (b) and releases what it holds (a). */
public interface um4<M, D> {
    void a();

    tm4<M, D> b(Context context, nt2 multiFactory);
}
