/*
 * A growable array of non-null AccountModule with copy-on-write sharing. asArray can hand out the
 * backing array itself when it is exactly full; it then sets exposed, and the next add calls grow
 * first, so the caller's array is never written to. toArray always returns a fresh copy, and EMPTY
 * is shared for zero sizes.
 */
package unnamed;

public class ElementList {

    public static final AccountModule[] EMPTY = new AccountModule[0];
    public AccountModule[] elements;
    public int size;

    // Set once the backing array has been handed out by asArray(); the next add copies it first.
    public boolean exposed;

    public ElementList() {
        this(10);
    }

    public ElementList(int initialCapacity) {
        if (initialCapacity < 0) {
            throw new IllegalArgumentException("'initialCapacity' must not be negative");
        }
        elements = initialCapacity == 0 ? EMPTY : new AccountModule[initialCapacity];
        size = 0;
        exposed = false;
    }

    public static AccountModule[] cloneArray(AccountModule[] elements) {
        return elements.length < 1 ? EMPTY : elements.clone();
    }

    public void add(AccountModule element) {
        if (element == null) {
            throw new NullPointerException("'element' cannot be null");
        }
        int cap = elements.length;
        int minIndex = size + 1;
        // The non-short-circuit | evaluates both sides. Since asArray only exposes a full array,
        // exposed implies a reallocation.
        if (exposed | minIndex > cap) grow(minIndex);
        elements[size] = element;
        this.size = minIndex;
    }

    public AccountModule[] toArray() {
        int size = this.size;
        if (size == 0) {
            return EMPTY;
        }
        AccountModule[] copy = new AccountModule[size];
        System.arraycopy(elements, 0, copy, 0, size);
        return copy;
    }

    public AccountModule get(int index) {
        // Only the upper bound is checked here; a negative index still throws
        // ArrayIndexOutOfBoundsException from the array access.
        if (index >= size) {
            throw new ArrayIndexOutOfBoundsException(index + " >= " + size);
        }
        return elements[index];
    }

    public final void grow(int minIndex) {
        // Growth is about 1.5x. With length 10 and size 10, minIndex is 11, so the new length is
        // max(10, 11 + 5) = 16.
        AccountModule[] newList = new AccountModule[Math.max(elements.length, minIndex + (minIndex >> 1))];
        System.arraycopy(elements, 0, newList, 0, size);
        elements = newList;
        exposed = false;
    }

    public int getSize() {
        return size;
    }

    public AccountModule[] asArray() {
        int size = this.size;
        if (size == 0) {
            return EMPTY;
        }
        AccountModule[] els = elements;
        // An exactly full array is returned without copying; otherwise a trimmed copy keeps
        // callers from seeing unused slots.
        if (els.length == size) {
            exposed = true;
            return els;
        }
        AccountModule[] copy = new AccountModule[size];
        System.arraycopy(els, 0, copy, 0, size);
        return copy;
    }
}
