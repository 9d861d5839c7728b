/*
 * Read-only view of one game's data: its screen specs, controller bindings, location, title and
 * aliases, button codes, lookup table, player count and file names.
 */
package app.game;

import android.util.SparseIntArray;

import java.util.List;

public interface GameInfo {
    ScreenSpec getGame();

    List<ControllerBinding> getControllers();

    List<ScreenSpec> getGameList();

    boolean isRemote();

    String getPath();

    String getTitle();

    String[] getAliases();

    int[] getButtonCodes();

    boolean isFavorite();

    boolean isEnabled();

    SparseIntArray getLookupTable();

    int getPlayerCount();

    String[] getFileNames();
}
