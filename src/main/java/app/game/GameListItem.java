/*
 * Contract for a gallery entry that binds or shows a GameDescription, exposes its View and follows
 * pause and resume.
 */
package app.game;

import android.view.View;

import nostalgia.framework.ui.gamegallery.GameDescription;

public interface GameListItem {
    void bindGame(GameDescription game);

    void showGameDetails(GameDescription game);

    void clearSelection();

    View getView();

    void onPause();

    void onResume();
}
