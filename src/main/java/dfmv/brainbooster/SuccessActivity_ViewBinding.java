/*
 * Attaches the success screen's views to the SuccessActivity fields and wires the home and share
 * areas to its onViewClicked handler. The one-argument constructor uses the window decor view as
 * the lookup root and hands off to the two-argument one, which does the work. unbind clears every
 * field and detaches both listeners, and it may run only once.
 */
package dfmv.brainbooster;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

public class SuccessActivity_ViewBinding implements Unbinder {
  private SuccessActivity target;

  /**
   * Only the clickable views are kept here, so unbind can remove their listeners after the
   * activity fields are nulled.
   */
  private View homeView;

  private View shareNetworksView;

  public SuccessActivity_ViewBinding(SuccessActivity target) {
    // The decor view is the root of the whole window, so every id set through setContentView can
    // be found from it.
    this(target, target.getWindow().getDecorView());
  }

  public SuccessActivity_ViewBinding(final SuccessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type.
    target.tvCongratulation = Utils.findRequiredViewAsType(source, R.id.tvCongratulation, "field 'tvCongratulation'", TextView.class);
    target.tvBackHome = Utils.findRequiredViewAsType(source, R.id.tvBackHome, "field 'tvBackHome'", TextView.class);
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.ivHome, "field 'ivHome'", ImageView.class);
    target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
    // home and share need both a field and a listener, so they use findRequiredView plus castView
    // and keep the plain view. Both go to the same handler, which tells them apart by id.
    view = Utils.findRequiredView(source, R.id.home, "field 'home' and method 'onViewClicked'");
    target.home = Utils.castView(view, R.id.home, "field 'home'", ConstraintLayout.class);
    homeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareNetworks, "field 'shareNetworks' and method 'onViewClicked'");
    target.shareNetworks = Utils.castView(view, R.id.shareNetworks, "field 'shareNetworks'", ConstraintLayout.class);
    shareNetworksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvYourScore = Utils.findRequiredViewAsType(source, R.id.tvYourScore, "field 'tvYourScore'", TextView.class);
    target.tvBestScore = Utils.findRequiredViewAsType(source, R.id.tvBestScore, "field 'tvBestScore'", TextView.class);
    target.tvShareNetworks = Utils.findRequiredViewAsType(source, R.id.tvShareNetworks, "field 'tvShareNetworks'", TextView.class);
    target.ivShareNetworks = Utils.findRequiredViewAsType(source, R.id.ivShareNetworks, "field 'ivShareNetworks'", ImageView.class);
    target.constraintLayout2 = Utils.findRequiredViewAsType(source, R.id.constraintLayout2, "field 'constraintLayout2'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    SuccessActivity target = this.target;
    // A second unbind throws, because target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCongratulation = null;
    target.tvBackHome = null;
    target.ivHome = null;
    target.animationView = null;
    target.home = null;
    target.shareNetworks = null;
    target.tvYourScore = null;
    target.tvBestScore = null;
    target.tvShareNetworks = null;
    target.ivShareNetworks = null;
    target.constraintLayout2 = null;

    // Removing the listeners drops the views' references back to the activity.
    homeView.setOnClickListener(null);
    homeView = null;
    shareNetworksView.setOnClickListener(null);
    shareNetworksView = null;
  }
}
