// Stand-in for Realm (an in-memory store, since Realm's native core cannot run on the JVM):
// base class of the models. It holds no fields, so Gson's exclusion of its fields skips nothing.
package io.realm;

import io.realm.internal.RealmObjectProxy;

public abstract class RealmObject implements RealmModel {
    // Used by the generated proxies only. The store's objects are plain model instances.
    public static <E extends RealmModel> boolean isManaged(E object) {
        return object instanceof RealmObjectProxy;
    }

    public static <E extends RealmModel> boolean isValid(E object) {
        return true;
    }
}
