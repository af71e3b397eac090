/*
 * Callback that receives a new int position through onPositionChanged.
 */
package unnamed;

public interface PositionListener {
	void onPositionChanged(int position);
}
