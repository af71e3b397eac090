/*
 * Supplies a stream of FlowItem values through one flow method.
 */
package unnamed;

import kotlinx.coroutines.flow.Flow;

public interface FlowProvider {
   Flow<FlowItem> flow();
}
