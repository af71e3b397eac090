package unnamed;

import com.bumptech.glide.load.model.ModelLoader;

/** Loads data D for a model M: Glide's ModelLoader. */
public interface tm4<M, D> extends ModelLoader<M, D> {
}
