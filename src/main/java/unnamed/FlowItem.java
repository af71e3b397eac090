package unnamed;

/** An item that a FlowProvider's flow emits. */
public interface FlowItem {
}
