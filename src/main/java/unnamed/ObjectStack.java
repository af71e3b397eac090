/*
 * Last-in-first-out stack over an ArrayList whose last element is the top: push appends, peek and
 * pop work on index size minus one, and get reads by position from the bottom.
 */
package unnamed;

import java.util.ArrayList;

public final class ObjectStack<T> {
    public final ArrayList<T> items;

    public ObjectStack() {
        this.items = new ArrayList();
    }

    public void clear() {
        this.items.clear();
    }

    public int size() {
        return items.size();
    }

    public boolean isEmpty() {
        return this.items.isEmpty();
    }

    public boolean isNotEmpty() {
        return !this.isEmpty();
    }

    /**
     * On an empty stack the index is -1, so peek and pop throw IndexOutOfBoundsException; check
     * isEmpty first.
     */
    public T peek() {
        return this.items.get(this.size() - 1);
    }

    public T get(int index) {
        return this.items.get(index);
    }

    public T pop() {
        return this.items.remove(this.size() - 1);
    }

    public boolean push(T item) {
        return this.items.add(item);
    }

    public T[] toArray() {
        int size = this.items.size();
        Object[] arr = new Object[size];
        for (int i = 0; i < size; ++i) {
            arr[i] = this.items.get(i);
        }
        return (T[]) arr;
    }
}
