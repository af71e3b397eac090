/*
 * Callback that receives a failure as an integer reason and its throwable.
 */
package unnamed;

public interface ErrorListener {

    void onError(int reason, Throwable th);

}
