/*
 * Runs a shop screen that sells one in-app product through BillingProcessor and, once it is
 * bought, writes false to the "limitedVersion" preference. onCreateView binds the views, takes
 * today's weekday to set the sale flag, then creates and initializes the billing processor and
 * hides the buy button if the product is already owned. A tap on the button starts the purchase
 * flow, whose result comes back through the handler callbacks. The view bindings are released in
 * onDestroyView and the billing processor in onDestroy.
 */
package dfmv.brainbooster;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.rilixtech.materialfancybutton.MaterialFancyButton;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ShopFragment extends Fragment implements BillingProcessor.IBillingHandler {

    Unbinder unbinder;

    @BindView(R.id.tvSold)
    TextView tvSold;
    @BindView(R.id.btBuyUltimePro)
    MaterialFancyButton btBuyUltimePro;
    @BindView(R.id.tvSoldTimer)
    TextView tvSoldTimer;


    Boolean isSold;
    BillingProcessor bp;
    String day;
    String idInApp = "bbooster_premium";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_shop, container, false);
        unbinder = ButterKnife.bind(this, view);

        isSold = false;

        Date mDate = Calendar.getInstance().getTime();
        // The "EE" pattern with Locale.ENGLISH gives short English names such as "Mon" or "Sat" on
        // any device language, which is what the switch in setSold compares against.
        day = new SimpleDateFormat("EE", Locale.ENGLISH).format(mDate.getTime());
        // Must run after day is assigned; switching on a null String throws NullPointerException.
        setSold();

        // This fragment is passed as the handler, so billing results arrive in the IBillingHandler
        // methods below.
        bp = new BillingProcessor(getActivity(), getResources().getString(R.string.RSA), this);
        bp.initialize();
        // INVISIBLE hides an owned product's button but keeps its layout space.
        if (bp.isPurchased(idInApp))
            btBuyUltimePro.setVisibility(View.INVISIBLE);
        return view;
    }

    @OnClick({R.id.btBuyUltimePro})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btBuyUltimePro:
                // The outcome is reported later through onProductPurchased or onBillingError, not
                // returned here.
                bp.purchase(getActivity(), idInApp);
                break;
        }
    }

    @Override
    public void onBillingInitialized() {

    }


    public void cleanSelling() {
        // Consuming the product with the same id as idInApp makes it purchasable again.
        bp.consumePurchase("bbooster_premium");

    }

    public void setSold() {

        // Mon, Wed and Fri set the flag true and the other days false; any other text leaves it
        // unchanged, since there is no default.
        switch (day) {
            case "Mon":
                isSold = true; break;
            case "Tue":
                isSold = false; break;
            case "Wed":
                isSold = true; break;
            case "Thu":
                isSold = false; break;
            case "Fri":
                isSold = true; break;
            case "Sat":
                isSold = false; break;
            case "Sun":
                isSold = false; break;
        }

        // Both sale views start hidden whatever isSold is; soldView is what shows them.
        tvSold.setVisibility(View.INVISIBLE);
        tvSoldTimer.setVisibility(View.INVISIBLE);

    }

    public void soldView(Boolean sold) {

        if (sold) {
            tvSold.setVisibility(View.VISIBLE);
            tvSoldTimer.setVisibility(View.VISIBLE);

            int actualHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            // The hours are counted up to midnight, e.g. at 15:00 the label ends with "9H", and at
            // 00:00 with "24H".
            int timeRemaining = 24 - actualHour;
            tvSoldTimer.setText(
                    getResources().getString(R.string.timeRemainingSold) + timeRemaining + "H");

        } else {
            tvSold.setVisibility(View.INVISIBLE);
            tvSoldTimer.setVisibility(View.INVISIBLE);
        }


    }

    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
        // commit writes the preference synchronously before returning.
        App.SP().edit().putBoolean("limitedVersion", false).commit();

    }

    @Override
    public void onPurchaseHistoryRestored() {

    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; unbinding a second time throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        // bp is null if onCreateView never ran.
        if (bp != null)
            bp.release();
        super.onDestroy();
    }
}
