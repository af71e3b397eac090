/*
 * Four outcomes of a request: success, server error, no connectivity, or unknown error.
 */
package unnamed;

public enum RequestStatus {
    SUCCESS,
    SERVER_ERROR,
    NO_CONNECTIVITY,
    UNKNOWN_ERROR,

}
