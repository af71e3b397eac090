/*
 * A growable array list: add doubles the backing array when it is full, remove shifts the later
 * items down over the removed one, and getContent hands out the backing array itself, whose slots
 * from getSize on hold no live items.
 */
package unnamed;

import java.util.Arrays;
import java.util.NoSuchElementException;
import java.util.Objects;

/** Compose runtime's MutableVector under a renamed name: a list over an array that grows as needed. */
public final class ObjectVector<T> {
    private Object[] content;
    private int size;

    public ObjectVector(T[] content, int size) {
        this.content = content;
        this.size = size;
    }

    public boolean add(T item) {
        if (size == content.length) {
            // Math.max(1, …) covers an empty array, whose doubled size would stay 0, so lengths go
            // 0, 1, 2, 4.
            content = Arrays.copyOf(content, Math.max(1, size * 2));
        }
        content[size++] = item;
        return true;
    }

    @SuppressWarnings("unchecked")
    public T first() {
        if (size == 0) {
            throw new NoSuchElementException("MutableVector is empty.");
        }
        return (T) content[0];
    }

    public boolean remove(T item) {
        for (int index = 0; index < size; index++) {
            if (Objects.equals(content[index], item)) {
                // Moves the items after the match down one slot, e.g. size 5 and index 1 move 3
                // items; only the first equal item is removed.
                System.arraycopy(content, index + 1, content, index, --size - index);
                // Clearing the freed last slot drops its reference.
                content[size] = null;
                return true;
            }
        }
        return false;
    }

    public boolean isEmpty() {
        return size == 0;
    }

    public int getSize() {
        return size;
    }

    public Object[] getContent() {
        return content;
    }
}
