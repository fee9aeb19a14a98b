// Stand-in for Realm (an in-memory store, since Realm's native core cannot run on the JVM):
// marks the generated mediator; only there to compile it.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface RealmModule {
}
