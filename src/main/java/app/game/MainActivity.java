/*
 * Sets an empty RelativeLayout as the content view, starts GameAds and the remote-config fetch,
 * then shows the play banner in that root, and passes pause and resume on to GameAds.
 */
package app.game;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RelativeLayout;

import app.ads.GameAds;
import extension.firebase.RemoteConfigHelper;

/**
 * The launcher activity: a RelativeLayout root that hosts the game screen's ads.
 */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The banner is placed in this root, so it becomes the content view before showBannerPlay
        // runs.
        RelativeLayout root = new RelativeLayout(this);
        setContentView(root);
        GameAds.init(this);
        RemoteConfigHelper.getInstance().fetchRemoteConfig(this);
        GameAds.showBannerPlay(root);
    }

    @Override
    protected void onPause() {
        super.onPause();
        GameAds.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        GameAds.onResume(this);
    }
}
