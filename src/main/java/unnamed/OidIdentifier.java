package unnamed;

/** The registered number and name of a one-time signature parameter set. */
public final class OidIdentifier {
    public final int oid;
    public final String name;

    public OidIdentifier(int oid, String name) {
        this.oid = oid;
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
