package unnamed;

/** androidx.lifecycle.Observer under a renamed name. */
public interface g25<T> extends androidx.lifecycle.Observer<T> {
}
