/*
 * Declares what an emulator core must provide. This covers its lifecycle (start, pause, reset,
 * stop, destroy), loading a game from a file or GameDescription, and per-frame update, render and
 * drawing into a Bitmap or Canvas. It also covers audio, viewport, color, speed and filter
 * control, save slots, and forwarding touch and button input. Screen, controller and display
 * choices arrive together through applySettings.
 */
package app.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import nostalgia.framework.ui.gamegallery.GameDescription;

public interface GameEmulator {
    void start();

    void pauseGame();

    void openFile(String file);

    void resetGame();

    void drawFrame(Bitmap bitmap, int screenIdx);

    void update();

    void save();

    boolean isRunning();

    void stop();

    void setVolume(int soundVolume);

    void setViewport(int aspectX, int aspectY, boolean fullscreen);

    void setColor(int brightness, int contrast, int rgb);

    void setSpeed(int speed);

    boolean isPaused();

    int getSaveSlot();

    void setSaveSlot(int position);

    void setMuted(boolean value);

    void setTouchPosition(float x, float y);

    void setButtonState(int buttonCode, int state);

    ScreenSpec getCurrentGame();

    void applySettings(ScreenSpec selectedScreen, ControllerBinding selectedController, DisplayOptions displayOptions);

    GameLabel getSettings();

    void showMessage(String message, String detail, String extra);

    void setFrameSkip(int index);

    GameInfo getInput();

    void render();

    void setFilter(int index);

    void setPalette(int[] pixels);

    void setStatusText(String message);

    void onDestroy();

    void clearScreen();

    void drawOverlay(Canvas canvas, int width, int length);

    /**
     * Returns a ScreenSpec, the same type that getCurrentGame reports.
     */
    ScreenSpec loadGame(GameDescription game);
}
