/*
 * Tests ShopActivity against a billing service bound under the store's component name. A dynamic
 * proxy records the product id of every getBuyIntent call. The default time zone is moved so the
 * shop opens at noon on this week's Monday or Tuesday. Monday shows the sale banner and goes home
 * on back. Tuesday hides it and offers the reduced product on back. Sharing switches the purchase
 * to the reduced product, and the support mail falls back to a toast when no app can send it.
 */
package dfmv.brainbooster;

import static dfmv.brainbooster.Play.answer;
import static dfmv.brainbooster.Play.click;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Binder;
import android.os.IInterface;
import android.view.View;


import com.android.vending.billing.IInAppBillingService;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    private final TimeZone zone = TimeZone.getDefault();
    private final List<String> asked = new ArrayList<>();
    private ShopActivity shop;

    // A billing service that records the products it is asked to sell and sells none.
    @Before
    public void billingService() {
        Binder binder = new Binder();
        binder.attachInterface((IInterface) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IInAppBillingService.class}, (proxy, method, args) -> {
                    // The third argument of getBuyIntent is the product id being bought.
                    if (method.getName().startsWith("getBuyIntent")) asked.add((String) args[2]);
                    // Calls returning int get 1 and all others get null, so no purchase flow ever
                    // returns an intent.
                    return method.getReturnType() == int.class ? 1 : null;
                }), IInAppBillingService.class.getName());
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName("com.android.vending", "Billing"), binder);
        // limitedVersion starts true so a purchase can be seen clearing it.
        App.SP().edit().putBoolean("limitedVersion", true).commit();
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    // Opens the shop at noon on this week's Monday (0) or Tuesday (1).
    private void openOn(int weekday) {
        long now = System.currentTimeMillis(), day = now / 86400000;
        // day counts UTC days since the epoch, which began on a Thursday, so (day + 3) % 7 is days
        // since Monday. The offset moves the clock to noon of that Monday plus weekday. It can
        // span several days but stays far below the int limit of about 24.8 days.
        TimeZone.setDefault(new SimpleTimeZone((int) ((day - (day + 3) % 7 + weekday) * 86400000 + 43200000 - now), "Shop"));
        shop = Robolectric.buildActivity(ShopActivity.class).setup().get();
    }

    private void assertWentHome() {
        assertEquals(HomeActivity.class.getName(), shadowOf(shop).getNextStartedActivity().getComponent().getClassName());
        assertTrue(shop.isFinishing());
    }

    @Test
    public void saleDayShowsTheBannerSellsAndBackGoesHome() {
        openOn(0);
        assertEquals(View.VISIBLE, shop.tvSold.getVisibility());
        // At noon on the sale day, 12 hours are left until the day ends.
        assertEquals(shop.getString(R.string.timeRemainingSold) + "12H", shop.tvSoldTimer.getText().toString());
        assertTrue(asList(shop.getString(R.string.avis1), shop.getString(R.string.avis2), shop.getString(R.string.avis3),
                shop.getString(R.string.avis4), shop.getString(R.string.avis5)).contains(shop.tvDescriptionAvis.getText().toString()));
        click(shop.btBuyUltimePro);
        assertEquals(asList("bbooster_premium"), asked);
        assertTrue(App.SP().getBoolean("limitedVersion", false));
        // limitedVersion only clears when onProductPurchased reports the full product, not when
        // the buy button is clicked.
        shop.onProductPurchased("bbooster_premium", null);
        assertFalse(App.SP().getBoolean("limitedVersion", true));
        shop.onBackPressed();
        // On the sale day, back shows no dialog and goes straight home.
        assertNull(ShadowDialog.getLatestDialog());
        assertWentHome();
    }

    @Test
    public void otherDaysBackOffersTheReducedPrice() {
        openOn(1);
        assertEquals(View.INVISIBLE, shop.tvSold.getVisibility());
        assertEquals(View.INVISIBLE, shop.tvSoldTimer.getVisibility());
        shop.onBackPressed();
        // Accepting the back offer asks for the reduced product and keeps the shop open. Declining
        // it goes home.
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(asList("bbooster_premium_reduc"), asked);
        assertFalse(shop.isFinishing());
        shop.onBackPressed();
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertWentHome();
    }

    @Test
    public void sharingUnlocksTheReducedProduct() {
        openOn(1);
        click(shop.findViewById(R.id.btShareForDiscount));
        // Declining the share dialog leaves the full product on the buy button. After sharing, the
        // chooser's inner intent carries text ending in the app's store id, and buying asks for
        // the reduced product.
        answer(DialogInterface.BUTTON_NEGATIVE);
        click(shop.btBuyUltimePro);
        click(shop.findViewById(R.id.btShareForDiscount));
        answer(DialogInterface.BUTTON_POSITIVE);
        Intent send = shadowOf(shop).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=dfmv.brainbooster"));
        click(shop.btBuyUltimePro);
        assertEquals(asList("bbooster_premium", "bbooster_premium_reduc"), asked);
    }

    @Test
    public void supportMailOrItsErrorThenBackHome() {
        openOn(0);
        click(shop.findViewById(R.id.gmail));
        Intent mail = shadowOf(shop).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", mail.getType());
        assertArrayEquals(new String[]{"support@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        // With activity checking on, starting an intent that nothing resolves fails, so the second
        // mail click shows mailError.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(shop.findViewById(R.id.gmail));
        assertEquals(shop.getString(R.string.mailError), ShadowToast.getTextOfLatestToast());
        click(shop.btBackHome);
        assertWentHome();
    }
}
