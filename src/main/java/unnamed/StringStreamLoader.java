/*
 * Model loader that serves String models through a Uri-to-InputStream loader; Factory.b fetches
 * that loader from the multi-factory and wraps it.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

public class StringStreamLoader extends jb7<InputStream> {
    public StringStreamLoader(tm4<Uri, InputStream> concreteLoader) {
        super(concreteLoader);
    }

    public static class Factory implements um4<String, InputStream> {

        @Override
        public void a() {
            // Intentionally empty.
        }

        @Override
        public tm4<String, InputStream> b(Context context, nt2 multiFactory) {
            return new StringStreamLoader(multiFactory.a(Uri.class, InputStream.class));
        }
    }
}
