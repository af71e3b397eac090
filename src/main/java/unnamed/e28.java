package unnamed;

/** androidx.viewbinding.ViewBinding under another renamed name. */
public interface e28 extends ViewBinding {
}
