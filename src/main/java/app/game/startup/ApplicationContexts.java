/*
 * Holds the Application unchanged; from is the only way to build one, and getApplication returns
 * whatever was passed, null included.
 */
package app.game.startup;

import android.app.Application;

/**
 * The contexts that app start-up hands to AppInitializer.
 */
public final class ApplicationContexts {
    private final Application application;

    private ApplicationContexts(Application application) {
        this.application = application;
    }

    public static ApplicationContexts from(Application application) {
        return new ApplicationContexts(application);
    }

    public Application getApplication() {
        return application;
    }
}
