package unnamed;

/** Hands out the registered loader for a model class and a data class. */
public interface nt2 {
    <M, D> tm4<M, D> a(Class<M> modelClass, Class<D> dataClass);
}
