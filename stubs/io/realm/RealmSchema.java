// Stand-in for Realm (an in-memory store, since Realm's native core cannot run on the JVM):
// compile surface for the generated proxies and mediator only; the store never uses it.
package io.realm;

import io.realm.internal.ColumnInfo;

public abstract class RealmSchema {
    abstract ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz);
}
