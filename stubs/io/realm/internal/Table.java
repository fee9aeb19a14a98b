// Stand-in for Realm (an in-memory store, since Realm's native core cannot run on the JVM):
// compile surface for the generated proxies and mediator only; the store never uses it.
// The static native* methods have no library behind them.
package io.realm.internal;

public abstract class Table {
    public static final long NO_MATCH = -1;

    public abstract String getName();
    public abstract long getNativePtr();
    public abstract UncheckedRow getUncheckedRow(long index);
    public abstract long findFirstLong(long column, long value);
    public abstract void setLong(long column, long row, long value, boolean isDefault);
    public abstract void setDouble(long column, long row, double value, boolean isDefault);
    public abstract void setString(long column, long row, String value, boolean isDefault);
    public abstract void setNull(long column, long row, boolean isDefault);
    public abstract void setLink(long column, long row, long value, boolean isDefault);

    public static void throwDuplicatePrimaryKeyException(Object value) {
        throw new IllegalStateException("Duplicate primary key: " + value);
    }

    public static native long nativeFindFirstInt(long table, long column, long value);
    public static native void nativeSetLong(long table, long column, long row, long value, boolean isDefault);
    public static native void nativeSetDouble(long table, long column, long row, double value, boolean isDefault);
    public static native void nativeSetString(long table, long column, long row, String value, boolean isDefault);
    public static native void nativeSetNull(long table, long column, long row, boolean isDefault);
    public static native void nativeSetLink(long table, long column, long row, long value, boolean isDefault);
    public static native void nativeNullifyLink(long table, long column, long row);
}
