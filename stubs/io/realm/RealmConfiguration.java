// Stand-in for Realm (an in-memory store, since Realm's native core cannot run on the JVM):
// the store keeps nothing on disk, so the configuration holds no settings.
package io.realm;

public class RealmConfiguration {
    public static class Builder {
        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration();
        }
    }
}
