/*
 * Mutable holder that pairs a name with any value, plus a NameValueList created once per instance
 * and reachable through getList.
 */
package unnamed;

public final class NamedParam {
    public String name;
    public Object value;
    public final NameValueList list;

    public NamedParam() {
        this.list = new NameValueList();
    }

    public final NameValueList getList() {
        return this.list;
    }

    public final void setName(String str) {
        this.name = str;
    }

    public final void setValue(Object obj) {
        this.value = obj;
    }
}
