/*
 * Binds ShopActivity's views and click handlers, and clears them on unbind. Clicks on the buy
 * button go to onViewClicked with the clicked view, clicks on the home button go to
 * onBackHomeClicked, and clicks on the gmail view go to onMail, each through a debouncing
 * listener. tvSold, tvSoldTimer and tvDescriptionAvis are bound as fields only, while the gmail
 * view gets a listener but no field.
 */
package dfmv.brainbooster;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rilixtech.materialfancybutton.MaterialFancyButton;

public class ShopActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind throws.
   */
  private ShopActivity target;

  private View btBuyUltimeProView;
  private View btBackHomeView;
  /**
   * Kept only so that unbind can drop its listener.
   */
  private View gmailView;

  public ShopActivity_ViewBinding(ShopActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public ShopActivity_ViewBinding(final ShopActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btBuyUltimePro, "field 'btBuyUltimePro' and method 'onViewClicked'");
    target.btBuyUltimePro = Utils.castView(view, R.id.btBuyUltimePro, "field 'btBuyUltimePro'", MaterialFancyButton.class);
    btBuyUltimeProView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSold = Utils.findRequiredViewAsType(source, R.id.tvSold, "field 'tvSold'", TextView.class);
    target.tvSoldTimer = Utils.findRequiredViewAsType(source, R.id.tvSoldTimer, "field 'tvSoldTimer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btBackHome, "field 'btBackHome' and method 'onBackHomeClicked'");
    target.btBackHome = Utils.castView(view, R.id.btBackHome, "field 'btBackHome'", MaterialFancyButton.class);
    btBackHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackHomeClicked();
      }
    });
    target.tvDescriptionAvis = Utils.findRequiredViewAsType(source, R.id.tvDescriptionAvis, "field 'tvDescriptionAvis'", TextView.class);
    // Only the method name appears in the error text, because this view has no field.
    view = Utils.findRequiredView(source, R.id.gmail, "method 'onMail'");
    gmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMail();
      }
    });
  }

  @Override
  public void unbind() {
    ShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btBuyUltimePro = null;
    target.tvSold = null;
    target.tvSoldTimer = null;
    target.btBackHome = null;
    target.tvDescriptionAvis = null;

    // The listeners are removed after the fields are nulled, so the views stop calling into the
    // activity.
    btBuyUltimeProView.setOnClickListener(null);
    btBuyUltimeProView = null;
    btBackHomeView.setOnClickListener(null);
    btBackHomeView = null;
    gmailView.setOnClickListener(null);
    gmailView = null;
  }
}
