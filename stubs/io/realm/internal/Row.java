// Stand-in for Realm (an in-memory store, since Realm's native core cannot run on the JVM):
// compile surface for the generated proxies and mediator only; the store never uses it.
package io.realm.internal;

public interface Row {
    long getIndex();
    Table getTable();
    long getLong(long column);
    void setLong(long column, long value);
    double getDouble(long column);
    void setDouble(long column, double value);
    String getString(long column);
    void setString(long column, String value);
    void setNull(long column);
    boolean isNullLink(long column);
    long getLink(long column);
    void setLink(long column, long value);
    void nullifyLink(long column);
    OsList getModelList(long column);
}
