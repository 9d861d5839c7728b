/*
 * Application base class: after the parent setup, it initializes the Utils library with this
 * application and then hands startup contexts to AppInitializer.
 */
package app.game;

import app.game.startup.AppInitializer;
import app.game.startup.ApplicationContexts;

import com.blankj.utilcode.util.Utils;

import core.app.BaseApplication;

public abstract class BaseGameApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        AppInitializer.setup(ApplicationContexts.from(this));
    }

    public abstract boolean isDebugBuild();

}
