/*
 * Reports a debug build when the app's ApplicationInfo flags carry FLAG_DEBUGGABLE, as set by
 * android:debuggable.
 */
package app.game;

import android.content.pm.ApplicationInfo;

/**
 * The Application that the manifest names.
 */
public class GameApplication extends BaseGameApplication {
    @Override
    public boolean isDebugBuild() {
        return (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
