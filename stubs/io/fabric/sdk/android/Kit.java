// Stand-in for Fabric's Kit (a pluggable Fabric module): here only the type that Fabric.with accepts.
package io.fabric.sdk.android;

public abstract class Kit {
}
