/*
 * An empty class: it holds no state and defines no methods.
 */
package app.game;

public class ControllerBinding {
}
