package unnamed;

import java.util.Map;

/** foundation's LazyLayoutItemProvider under a renamed name, with the members its callers read. */
public interface LazyItemProvider {
    int getItemCount();

    Object getKey(int index);

    Map<Object, Integer> getKeyToIndexMap();
}
