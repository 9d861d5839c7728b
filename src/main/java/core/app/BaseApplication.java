package core.app;

import android.app.Application;

/**
 * The app's base android.app.Application.
 */
public class BaseApplication extends Application {
}
