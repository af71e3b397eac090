/*
 * Contract for resolving and fetching cached values by Glide Key, with result listeners, an int
 * state and a reset.
 */
package unnamed;

import com.bumptech.glide.load.Key;

public interface AnimationController {
  interface Listener {
    void onResult(CachedValue<?> animation);
  }

  void addListener(Listener listener);
  void setState(int state);
  void reset();
  CachedValue<?> resolve(Key key, CachedValue<?> value);

  CachedValue<?> getValue(Key key);
}
