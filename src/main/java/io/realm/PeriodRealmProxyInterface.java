/*
 * Declares Realm accessors for int id, points, score_id, sequence and number fields, name, type,
 * label and pointsStr strings, and a bold flag.
 */
package io.realm;

public interface PeriodRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    /**
     * points is an int while pointsStr is a separate String; neither accessor derives one from the
     * other.
     */
    public int realmGet$points();
    public void realmSet$points(int value);
    /**
     * score_id is a plain int, so this record holds no object link back to a Score.
     */
    public int realmGet$score_id();
    public void realmSet$score_id(int value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$label();
    public void realmSet$label(String value);
    public int realmGet$sequence();
    public void realmSet$sequence(int value);
    public int realmGet$number();
    public void realmSet$number(int value);
    public boolean realmGet$bold();
    public void realmSet$bold(boolean value);
    public String realmGet$pointsStr();
    public void realmSet$pointsStr(String value);
}
