// Stand-in for Realm (an in-memory store, since Realm's native core cannot run on the JVM):
// compile surface for the generated proxies and mediator only; the store never uses it.
package io.realm.internal;

public abstract class UncheckedRow implements Row {
}
