/*
 * Creates a Resource2 from a FlowProvider, Options and int state.
 */
package unnamed;

public interface ResourceFactory {
    Resource2 createResource(FlowProvider loadDataPlatformFactory, Options flowCollector, int flowState);
}
