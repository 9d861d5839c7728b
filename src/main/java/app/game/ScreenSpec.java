/*
 * Abstract screen description with public label, width, height and depth, where subclasses supply
 * the pixel format.
 */
package app.game;

abstract public class ScreenSpec {
    public String label;
    public int width;
    public int height;
    public int depth;
    public abstract int getPixelFormat();
}
