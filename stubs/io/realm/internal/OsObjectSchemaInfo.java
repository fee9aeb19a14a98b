// Stand-in for Realm (an in-memory store, since Realm's native core cannot run on the JVM):
// compile surface for the generated proxies and mediator only; the store never uses it.
// The Builder must not throw: the proxies build their schema in static initializers.
package io.realm.internal;

import io.realm.RealmFieldType;

public class OsObjectSchemaInfo {
    public static class Builder {
        public Builder(String className, int persistedCount, int computedCount) {
        }

        public Builder addPersistedProperty(String name, RealmFieldType type, boolean primaryKey, boolean indexed, boolean required) {
            return this;
        }

        public Builder addPersistedLinkProperty(String name, RealmFieldType type, String linkedClassName) {
            return this;
        }

        public OsObjectSchemaInfo build() {
            return new OsObjectSchemaInfo();
        }
    }
}
