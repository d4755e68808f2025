/*
 * Tests ProfilFragment reached from HomeActivity with preset preferences. The profile shows the
 * name and stored counters, and sharing goes through a chooser with a store link. In limited mode
 * the trophy button keeps the profile and offers the shop, and otherwise it opens TrophyFragment.
 * There each trophy row shows a trophy or lock icon by its threshold, a tap shows its note, and
 * its share icon sends a win text. openProfile writes the preferences, builds HomeActivity and
 * taps the profile button, shown reads the current fragment, and shared unwraps the chooser
 * intent.
 */
package dfmv.brainbooster;

import static dfmv.brainbooster.Play.click;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    private HomeActivity home;

    private ProfilFragment openProfile(boolean limited) {
        // These counter values are what the profile and trophy tests expect to see.
        App.SP().edit().putString(App.SHARED_PREFERENCES_USER_NAME, "Lea")
                .putBoolean(App.SHARED_PREFERENCES_DETECT_FIRST_LAUNCH, false).putBoolean("limitedVersion", limited)
                .putInt("exerciceDone", 7).putInt("exerciceFail", 3).putInt("mentalLaunched", 2)
                .putInt("reflexionLaunched", 4).putInt("memorisationLaunched", 6).putInt("exoDoneStats»", 5).commit();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home.findViewById(R.id.btnNavProfil));
        return (ProfilFragment) shown();
    }

    private Fragment shown() {
        return home.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    private Intent shared() {
        // The started intent is the chooser, and its EXTRA_INTENT holds the actual share intent.
        return shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void profileShowsNameAndCountersAndShares() {
        ProfilFragment p = openProfile(false);
        assertEquals("Lea", p.tvUserName.getText().toString());
        // tvLevelsXp shows the done count 7 and tvTrophyCount shows the fail count 3, as the code
        // uses them.
        assertEquals(home.getString(R.string.nbrOpDone, 7), p.tvLevelsXp.getText().toString());
        assertEquals(home.getString(R.string.nbfOpFail, 3), p.tvTrophyCount.getText().toString());
        assertEquals(home.getString(R.string.nbrMentalLaunch, 2), p.tvStats3.getText().toString());
        assertEquals(home.getString(R.string.nbrReflexionLaunch, 4), p.tvStats4.getText().toString());
        assertEquals(home.getString(R.string.nbrMemoLaunch, 6), p.tvStats5.getText().toString());
        assertNull(p.mInterstitialAd);
        click(p.imageView);
        Intent send = shared();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=dfmv.brainbooster"));
    }

    @Test
    public void limitedVersionTrophyButtonOffersTheShop() {
        ProfilFragment p = openProfile(true);
        assertNotNull(p.mInterstitialAd);
        click(p.btnTrophy);
        // In limited mode the trophy button keeps the profile on screen and opens a buy dialog.
        assertSame(p, shown());
        AlertDialog buy = ShadowAlertDialog.getLatestAlertDialog();
        click(buy.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(ShopActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void trophiesUnlockAtTheirThresholdShowTheirNoteAndShare() {
        // Trophies 50 and 51 differ only by their last argument, 5 and 6. Only the preference set
        // to 5 lies between these values, and with it 50 unlocks and 51 stays locked.
        App.DB().addTrophy(new TrophyClass(50, "Alpha", "note A", 0, 5));
        App.DB().addTrophy(new TrophyClass(51, "Beta", "note B", 0, 6));
        click(openProfile(false).btnTrophy);
        assertTrue(shown() instanceof TrophyFragment);
        RecyclerView list = shown().getView().findViewById(R.id.recyclerTrophy);
        assertEquals(2, list.getChildCount());
        assertEquals(R.drawable.ic_trophy, icon(list.getChildAt(0)));
        assertEquals(R.drawable.ic_lock, icon(list.getChildAt(1)));
        // Opening the list stores the unlock in the database.
        assertEquals(1, App.DB().getTrophy(50).get_unlock());
        assertEquals(0, App.DB().getTrophy(51).get_unlock());
        // Tapping a trophy's text toasts its note, even for a locked trophy.
        click(list.getChildAt(1).findViewById(R.id.text_id));
        assertEquals("note B", ShadowToast.getTextOfLatestToast());
        click(list.getChildAt(0).findViewById(R.id.image_share_id));
        assertEquals(home.getString(R.string.WinTrophy) + "Alpha", shared().getStringExtra(Intent.EXTRA_TEXT));
    }

    private static int icon(View row) {
        // Returns the resource id of the row's icon, either ic_trophy or ic_lock.
        return shadowOf(((ImageView) row.findViewById(R.id.image_id)).getDrawable()).getCreatedFromResId();
    }
}
