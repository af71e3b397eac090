package unnamed;

import android.net.Uri;

import com.bumptech.glide.load.model.StringLoader;

/** Glide's StringLoader: a string model (a path or a uri) loaded through the Uri loader. */
public class jb7<D> extends StringLoader<D> implements tm4<String, D> {
    public jb7(tm4<Uri, D> uriLoader) {
        super(uriLoader);
    }
}
