/*
 * Application subclass that keeps process-wide state in static fields: its own instance, a
 * DatabaseHandler, and the SharedPreferences file read through SP(). The framework builds it once
 * per process and then calls onCreate. onCreate installs the default Calligraphy font through
 * ViewPump, opens the preferences and creates the notification channel, so SP() returns null until
 * onCreate has run. Static helpers let activities swap fragments, release sound players and show
 * Toasty messages without holding a Context of their own.
 */
package dfmv.brainbooster;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Build;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

/**
 * Application life cycle
 *
 */
public class App extends Application {

    //region  VARIABLES E CONSTANTES GLOBALES


    public static final String CHANNEL_1_ID = "channel1";
    public static final String CHANNEL_2_ID = "channel2";


    //Constantes relatives aux ID des activités des exercices

    public static final String SHARED_PREFERENCES_ACTIVITY_ID = "idActivity" ;

    //Constantes relatives aux saves des exercices sur SharedPreferences / Base de données

    public static final String SHARED_PREFERENCES_EXERCICE_DONE = "exerciceDone" ;
    /**
     * This key holds the running total that BigIntActivity.saveStats raises by 10 per finished
     * game. The text must match exactly wherever it is read, so use this constant rather than
     * retyping the string.
     */
    public static final String SHARED_PREFERENCES_EXERCICE_DONE_FINAL = "exoDoneStats»" ;
    public static final String SHARED_PREFERENCES_EXERCICE_FAIL = "exerciceFail" ;
    public static final String SHARED_PREFERENCES_EXERCICE_MEMORISATION = "memorisationLaunched" ;
    public static final String SHARED_PREFERENCES_EXERCICE_MENTAL = "mentalLaunched" ;
    public static final String SHARED_PREFERENCES_EXERCICE_REFLEXION = "reflexionLaunched" ;

    //Variables relatives aux SharedPreferences

    public static String SHARED_PREFERENCES_USER_NAME = "UserName";
    /**
     * Name of the private preferences file opened in onCreate. Every SP() reader and writer shares
     * this one file.
     */
    public static String SHARED_PREFERENCES_BRAIN_BOOSTER = "CustomLife";
    public static String SHARED_PREFERENCES_DETECT_FIRST_LAUNCH = "FirstLaunch";
    /**
     * Same text as the "NotificationId" extra that AlarmReceiverNewUser puts on its alarm intent.
     */
    public static String SHARED_PREFERENCES_ACTUAL_NOTIFICATION_NUMBER = "NotificationId";
    public static String FAIL_DESCRIPTION = "failDescription" ;


    //Sottoclasses
    private static SharedPreferences sharedPreferences;
    /**
     * Created in the constructor, so DB() returns it as soon as the framework has built the App.
     */
    private static DatabaseHandler databaseHandler ;
    /**
     * Set in the constructor and read by getContext(), which every Toast helper here uses.
     */
    private static App instance = null ;

    //endregion

    //region CONSTRUCTEURS

    public App()
    {
        // The instance is stored before DatabaseHandler is built, because getContext() on the next
        // line must return this App. The framework attaches the App's base context only after the
        // constructor returns.
        instance = this ;
        databaseHandler = new DatabaseHandler(getContext());
    }

    public static Context getContext()
    {
        // If no App exists yet, the constructor stores one in instance as a side effect. Otherwise
        // the framework's own App is returned.
        if (instance == null)
            instance = new App();
        return instance;
    }

    //endregion

    //region METHODES UTILITAIRES

    /**
     * Méthode d'assistance permettant de déterminer si un EditText est vide
     */
    public static boolean isEmpty(EditText editText)
    {
        // trim() drops leading and trailing whitespace, so "  " counts as empty and " a " does
        // not.
        return editText.getText().toString().trim().length() <= 0;
    }

    /**
     * Méthodes relatives à l'instanciatino de l'application
     */
    @Override
    public void onCreate()
    {
        super.onCreate();

        //Initialisation de la police par défaut

        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                                .setDefaultFontPath("font.ttf")
                                .setFontAttrId(R.attr.fontPath)
                                .build()))
                .build());

        // Assigned only here, so SP() and every caller of it must run after Application.onCreate.
        sharedPreferences = getSharedPreferences(SHARED_PREFERENCES_BRAIN_BOOSTER, Context.MODE_PRIVATE);
        createNotificationChannels();

    }

    private void createNotificationChannels()
    {
        // Notification channels exist only from API 26 (O). On older systems notifications are
        // posted without one, and the builder's channel id is ignored.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            // IMPORTANCE_HIGH governs API 26 and later, while the PRIORITY_HIGH set by
            // AlarmReceiverNewUser plays that role on older systems.
            NotificationChannel channel1 = new NotificationChannel(CHANNEL_1_ID, "Channel 1", NotificationManager.IMPORTANCE_HIGH);
            channel1.setDescription("This is Channel 1");

            NotificationManager manager = getSystemService(NotificationManager.class);
            // Creating a channel that already exists only updates its name and description, so
            // running this on every launch is harmless.
            manager.createNotificationChannel(channel1);
        }
    }

    //endregion

    //region METHODES GETTERS

    public static DatabaseHandler DB() {return databaseHandler;}

    public static SharedPreferences SP()
    {
        return sharedPreferences ;
    }

    //endregion

    //region METHODES REDIRECTION


    public static void loadFragment(FragmentManager fragmentManager, Fragment fragment) {


        // Replaces whatever fragment is in R.id.frame_container with the given one and records the
        // change on the back stack, so Back restores the previous fragment.
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // Custom animations apply only to operations added after this call, so it must come before
        // replace().
        transaction.setCustomAnimations
                (R.anim.enter_from_left, R.anim.exit_to_left);
        transaction.replace(R.id.frame_container, fragment);
        transaction.addToBackStack(null);
        // commit() runs the transaction asynchronously, and it throws IllegalStateException if the
        // activity has already saved its state.
        transaction.commit();
    }

    //endregion

    //region METHODES UTILITAIRES

    //Methodes relatives aux Toasts de Toasty

    /**
     * Releases the player now, or once its sound ends if it is still playing, so a sound started
     * for the next screen is not cut.
     */
    public static void releaseOnceDone(MediaPlayer player) {
        // The completion listener replaces any listener set earlier. After this call the caller
        // must not use the player again.
        if (player.isPlaying()) {
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
        } else {
            player.release();
        }
    }

    public static void succesLong(String info)
    {
        // All the toast helpers use the App context, so they can be called from any class without
        // an activity. The final true asks Toasty to show its icon. The Long variants differ only
        // in LENGTH_LONG.
        es.dmoral.toasty.Toasty.success(getContext(), info, Toast.LENGTH_LONG, true).show();

    }

    public static void succes(String info)
    {
        es.dmoral.toasty.Toasty.success(getContext(), info, Toast.LENGTH_SHORT, true).show();

    }

    public static void erreur(String info){
        es.dmoral.toasty.Toasty.error(getContext(), info, Toast.LENGTH_SHORT, true).show();

    }

    public static void erreurLong(String info){
        es.dmoral.toasty.Toasty.error(getContext(), info, Toast.LENGTH_LONG, true).show();

    }

    public static void information(String info){
        es.dmoral.toasty.Toasty.info(getContext(), info, Toast.LENGTH_SHORT, true).show();

    }

    public static void informationLong(String info){
        es.dmoral.toasty.Toasty.info(getContext(), info, Toast.LENGTH_LONG, true).show();

    }

    //endregion


}
