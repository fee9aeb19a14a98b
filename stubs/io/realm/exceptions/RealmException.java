// Stand-in for Realm (an in-memory store, since Realm's native core cannot run on the JVM):
// thrown for classes outside the schema, and by the generated proxies.
package io.realm.exceptions;

public class RealmException extends RuntimeException {
    public RealmException(String message) {
        super(message);
    }
}
