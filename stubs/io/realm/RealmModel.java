// Stand-in for Realm (an in-memory store, since Realm's native core cannot run on the JVM):
// the marker every model class carries.
package io.realm;

public interface RealmModel {
}
