package io.realm;

/**
 * Accessor pairs for the persisted Category fields. The @Ignore fields have none.
 */
public interface CategoryRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$color();
    public void realmSet$color(String value);
    public String realmGet$group();
    public void realmSet$group(String value);
}
