/*
 * An empty class with no fields or methods.
 */
package nostalgia.framework.ui.gamegallery;

public class GameDescription {
}
