package unnamed;

/** androidx.viewbinding.ViewBinding under another renamed name. */
public interface LayoutBinding extends ViewBinding {
}
