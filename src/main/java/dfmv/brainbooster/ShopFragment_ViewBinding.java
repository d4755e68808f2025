/*
 * Connects ShopFragment's bound fields to views in the inflated layout and sends clicks on the buy
 * button to onViewClicked; unbind undoes both.
 */
package dfmv.brainbooster;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rilixtech.materialfancybutton.MaterialFancyButton;

public class ShopFragment_ViewBinding implements Unbinder {
  private ShopFragment target;

  private View btBuyUltimeProView;

  public ShopFragment_ViewBinding(final ShopFragment target, View source) {
    this.target = target;

    View view;
    // Throws with this description if the layout has no such view.
    view = Utils.findRequiredView(source, R.id.btBuyUltimePro, "field 'btBuyUltimePro' and method 'onViewClicked'");
    target.btBuyUltimePro = Utils.castView(view, R.id.btBuyUltimePro, "field 'btBuyUltimePro'", MaterialFancyButton.class);
    btBuyUltimeProView = view;
    // A debouncing listener keeps rapid repeated taps from each starting a purchase.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSold = Utils.findRequiredViewAsType(source, R.id.tvSold, "field 'tvSold'", TextView.class);
    target.tvSoldTimer = Utils.findRequiredViewAsType(source, R.id.tvSoldTimer, "field 'tvSoldTimer'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopFragment target = this.target;
    // Clearing target first makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btBuyUltimePro = null;
    target.tvSold = null;
    target.tvSoldTimer = null;

    // Removing the listener drops the view's reference back to the fragment.
    btBuyUltimeProView.setOnClickListener(null);
    btBuyUltimeProView = null;
  }
}
