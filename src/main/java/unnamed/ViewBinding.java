package unnamed;

/** androidx.viewbinding.ViewBinding under a renamed name. */
public interface ViewBinding extends androidx.viewbinding.ViewBinding {
}
