/*
 * Shows the premium purchase screen, picking today's offer from the weekday and running purchases
 * through an in-app billing processor. On Monday and Friday a sale banner with the hours left
 * today is shown, and back leaves at once; on the other days back opens a dialog offering the
 * discounted product. The buy button buys the discounted product only after the share dialog has
 * been accepted, and the full-price product otherwise. A completed purchase sets the
 * limitedVersion preference to false. The billing processor is created in onCreate, receives
 * activity results, and is released in onDestroy.
 */
package dfmv.brainbooster;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.rilixtech.materialfancybutton.MaterialFancyButton;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class ShopActivity extends AppCompatActivity implements BillingProcessor.IBillingHandler {

    /**
     * Created and initialised in onCreate; all purchase and ownership checks go through it.
     */
    BillingProcessor bp;
    @BindView(R.id.btBuyUltimePro)
    MaterialFancyButton btBuyUltimePro;

    @BindView(R.id.tvSold)
    TextView tvSold;
    @BindView(R.id.tvSoldTimer)
    TextView tvSoldTimer;
    @BindView(R.id.btBackHome)
    MaterialFancyButton btBackHome;
    @BindView(R.id.tvDescriptionAvis)
    TextView tvDescriptionAvis;

    /**
     * isSold marks a sale day; showPopUp makes back open the discount offer; isSoldShareDone
     * becomes true once the share chooser has been started, which switches the buy button to the
     * discounted product.
     */
    Boolean isSold;
    String day;
    boolean showPopUp = false;
    boolean isSoldShareDone = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop);
        ButterKnife.bind(this);

        isSold = false;
        Date date = Calendar.getInstance().getTime();
        // The pattern "EE" with an English locale gives a short English day name such as Mon,
        // which setSold matches; the device locale could give names that no case matches.
        day = new SimpleDateFormat("EE", Locale.ENGLISH).format(date.getTime());
        // setSold runs after binding because soldView writes to the bound views.
        setSold();

        bp = new BillingProcessor(this, getResources().getString(R.string.RSA), this);
        bp.initialize();
        // Owning either product hides the buy button.
        if(bp.isPurchased("bbooster_premium"))
            btBuyUltimePro.setVisibility(View.INVISIBLE);

        if(bp.isPurchased("bbooster_premium_reduc"))
            btBuyUltimePro.setVisibility(View.INVISIBLE);

        String aListOfAvis[] = { getResources().getString(R.string.avis1), getResources().getString(R.string.avis2),
                getResources().getString(R.string.avis3), getResources().getString(R.string.avis4),
                getResources().getString(R.string.avis5) };

        // Picks one of the five review texts at random each time the screen opens.
        String randomAvis = aListOfAvis[new Random().nextInt(aListOfAvis.length)];
        tvDescriptionAvis.setText(randomAvis);
    }

    @OnClick(R.id.btBuyUltimePro)
    public void onViewClicked(View view){
        switch (view.getId()){
            case R.id.btBuyUltimePro:
                // The product depends on isSoldShareDone, which only the share dialog sets.
                if(isSoldShareDone)
                    bp.purchase(ShopActivity.this, "bbooster_premium_reduc");
                else
                    bp.purchase(ShopActivity.this, "bbooster_premium");
        }
    }

    /**
     * Consumes both products through the billing processor, so that neither counts as owned
     * afterwards.
     */
    public void cleanSelling(){
        bp.consumePurchase("bbooster_premium_reduc");
        bp.consumePurchase("bbooster_premium");
    }

    public void setSold() {
        // All seven day names are covered; any other string leaves both flags false, which shows
        // no banner and no offer on back.
        switch(day) {
            case "Mon":
            case "Fri":
                showPopUp = false;
                isSold = true;
                break;
            case "Tue":
            case "Wed":
            case "Thu":
            case "Sat":
            case "Sun":
                isSold = false;
                showPopUp = true;
                break;
        }
        soldView(isSold);
    }

    public void soldView(Boolean sold){
        if(sold == true) {
            tvSold.setVisibility(View.VISIBLE);
            tvSoldTimer.setVisibility(View.VISIBLE);
            // Hours left are counted from the current hour only: e.g. at 14:50 the timer shows
            // 10H, and just after midnight it shows 24H.
            Calendar rightNow = Calendar.getInstance();
            int currentHour = rightNow.get(Calendar.HOUR_OF_DAY);
            currentHour = 24 - currentHour;
            tvSoldTimer.setText(getResources().getString(R.string.timeRemainingSold) + currentHour + "H");
        } else {
            tvSold.setVisibility(View.INVISIBLE);
            tvSoldTimer.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
        // Any purchased product, full-price or discounted, lifts the limited version; productId is
        // not checked.
        App.SP().edit().putBoolean("limitedVersion", false).commit();
    }

    @Override
    public void onPurchaseHistoryRestored() {}

    @Override
    public void onBillingError(int errorCode, Throwable error) {}

    @Override
    public void onBillingInitialized() {}

    /**
     * Purchase results come back here: the processor handles the results it recognises, and the
     * rest go to the default handling.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!bp.handleActivityResult(requestCode, resultCode, data))
            super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {

        // On days without a sale, back offers the discounted product; No goes home, and Yes starts
        // the purchase and stays on this screen.
        if(showPopUp) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(getResources().getString(R.string.giveUpShop));
            builder.setTitle(R.string.gift);
            builder.setPositiveButton(R.string.buy,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            bp.purchase(ShopActivity.this, "bbooster_premium_reduc");
                        }
                    });
            builder.setNegativeButton(R.string.No,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            finish();
                            startActivity(new Intent(ShopActivity.this, HomeActivity.class));
                        }
                    });
            builder.show();
        }else{
            finish();
            startActivity(new Intent(ShopActivity.this, HomeActivity.class));
        }
    }

    @Override
    public void onDestroy() {
        // bp is checked for null before release frees the billing connection.
        if (bp != null)
            bp.release();
        super.onDestroy();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @OnClick(R.id.btBackHome)
    public void onBackHomeClicked() {
        finish();
        startActivity(new Intent(ShopActivity.this, HomeActivity.class));
    }

    /**
     * Opens a chooser for mail apps; if no activity can handle it, the mailError message is shown
     * instead.
     */
    @OnClick(R.id.gmail)
    public void onMail() {
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("message/rfc822");
        i.putExtra(Intent.EXTRA_EMAIL  , new String[]{"support@mail.example"});
        i.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.questions));
        i.putExtra(Intent.EXTRA_TEXT   , getResources().getString(R.string.questions2));
        try {
            startActivity(Intent.createChooser(i, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            App.erreur(getResources().getString(R.string.mailError));
        }
    }

    /**
     * Offers to share the app's store link; accepting starts the share chooser and then enables
     * the discounted price for the buy button, whether or not the share is completed.
     */
    public void onClick(View v){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getResources().getString(R.string.getSoldOnPrice1));
        builder.setTitle(R.string.gift);
        builder.setPositiveButton(R.string.shareApp,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        final String appPackageName = getPackageName();
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.setType("text/plain");
                        // The link is built from the running package name.
                        String sAux = getResources().getString(R.string.app_nameShare) + " : https://play.google.com/store/apps/details?id=" + appPackageName;
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                        sendIntent.putExtra(Intent.EXTRA_TEXT, sAux);
                        startActivity(Intent.createChooser(sendIntent, getResources().getString(R.string.shareVIA)));
                        isSoldShareDone = true;
                    }
                });
        builder.setNegativeButton(R.string.No,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {}
                });
        builder.show();
    }
}
