package unnamed;

import com.bumptech.glide.load.engine.Resource;

/** A cached value as AnimationController keeps it: Glide's Resource. */
public interface CachedValue<Z> extends Resource<Z> {
}
