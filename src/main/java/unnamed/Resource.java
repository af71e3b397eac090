/*
 * Holds the result of a request as a status, optional data and optional message, with value-based
 * equality, hashing and a readable toString. The companion's success builds a result with SUCCESS
 * status, the given data and no message.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Resource<T> {

    public static final Companion Companion = new Companion(null);
    public final RequestStatus status;
    public final T data;
    public final String message;

    /**
     * status must not be null, while data and message may be null.
     */
    public Resource(RequestStatus status, T data, String message) {
        Intrinsics.checkNotNullParameter(status, "status");

        this.status = status;
        this.data = data;
        this.message = message;
    }

    public static <T> Resource<T> success(T data) {
        return Companion.success(data);
    }

    public final T getData() {
        return data;

    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Resource)) {
            return false;
        } else {
            Resource resource = (Resource) other;
            // Statuses are compared by reference, while data and message are compared with
            // null-safe equals.
            if (status != resource.status) {
                return false;
            } else if (!Intrinsics.areEqual(data, resource.data)) {
                return false;
            } else {
                return Intrinsics.areEqual(message, resource.message);
            }
        }
    }

    @Override
    public int hashCode() {
        int statusHash = status.hashCode();
        int result = statusHash * 31;
        Object currentData = data;
        int messageHash = 0;
        // The hash is (statusHash * 31 + dataHash) * 31 + messageHash, where a null counts as 0.
        // For example, status hash 1, null data and null message give 31 * 31 = 961.
        int combined = (result + (currentData == null ? 0 : currentData.hashCode())) * 31;
        String currentMessage = message;
        if (currentMessage != null) {
            messageHash = currentMessage.hashCode();
        }

        return combined + messageHash;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Resource(status=");
        sb.append(status);
        sb.append(", data=");
        sb.append(data);
        sb.append(", message=");
        sb.append(message);
        sb.append(')');

        return sb.toString();

    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final <T> Resource<T> success(T data) {
            return new Resource<>(RequestStatus.SUCCESS, data, null);
        }
    }
}
