package dfmv.brainbooster;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The host's part: Robolectric's MediaPlayer plays a sound only once its media is registered.
 */
final class Sounds {

    private Sounds() {
    }

    static void register() {
        for (int sound : new int[]{R.raw.start, R.raw.stop, R.raw.win}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://dfmv.brainbooster/" + sound),
                    new ShadowMediaPlayer.MediaInfo(100, 0));
        }
    }
}
