/*
 * Mutable pair of public string fields, key and value.
 */
package app.game;

public class GameLabel {
    public String key;
    public String value;
}
