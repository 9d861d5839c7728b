package app.game;

public class DisplayOptions {
    boolean vsync;
    boolean fullscreen;
    boolean scanlines;
    boolean cheats;
    int speed = 0;

    // Packs each flag into its own decimal digit, speed above them
    public int encode() {
        // For example, vsync and cheats at speed 2 give 21001. A speed of 214749 or more overflows
        // int.
        return (vsync ? 1 : 0) + (fullscreen ? 10 : 0) + (scanlines ? 100 : 0)
                + (cheats ? 1000 : 0) + (speed * 10000);
    }
}
