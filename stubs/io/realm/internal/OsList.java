// Stand-in for Realm (an in-memory store, since Realm's native core cannot run on the JVM):
// compile surface for the generated proxies and mediator only; the store never uses it.
package io.realm.internal;

public class OsList {
    public OsList(Row row, long column) {
        throw new UnsupportedOperationException();
    }

    public long size() {
        return 0;
    }

    public void addRow(long row) {
    }

    public void setRow(long index, long row) {
    }

    public void removeAll() {
    }
}
