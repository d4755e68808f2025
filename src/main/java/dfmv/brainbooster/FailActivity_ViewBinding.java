/*
 * Wires FailActivity's views and click handlers by hand, in the ButterKnife binding pattern. The
 * constructor looks up each required view by id inside the source view, stores it in the matching
 * target field, and gives the home and restart layouts debouncing listeners that both call
 * onViewClicked. unbind clears the fields and listeners, and it may run only once.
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

public class FailActivity_ViewBinding implements Unbinder {
  private FailActivity target;

  /**
   * Kept so unbind can detach this view's click listener.
   */
  private View homeView;

  /**
   * Kept for the same reason as homeView.
   */
  private View restartView;

  public FailActivity_ViewBinding(FailActivity target) {
    // Uses the window's decor view as the source, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public FailActivity_ViewBinding(final FailActivity target, View source) {
    this.target = target;

    View view;
    // The description string is what ButterKnife reports in its error when the id is missing from
    // the layout or the view has another type.
    target.tvFail = Utils.findRequiredViewAsType(source, R.id.tvFail, "field 'tvFail'", TextView.class);
    target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
    target.tvBackHome = Utils.findRequiredViewAsType(source, R.id.tvBackHome, "field 'tvBackHome'", TextView.class);
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.ivHome, "field 'ivHome'", ImageView.class);
    // Looked up untyped first so the same view serves both the field cast and the listener.
    view = Utils.findRequiredView(source, R.id.home, "field 'home' and method 'onViewClicked'");
    target.home = Utils.castView(view, R.id.home, "field 'home'", ConstraintLayout.class);
    homeView = view;
    // ButterKnife's debouncing listener drops a tap that arrives while an earlier one is still
    // being handled, so a quick double tap does not fire onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRestart = Utils.findRequiredViewAsType(source, R.id.tvRestart, "field 'tvRestart'", TextView.class);
    target.ivRestart = Utils.findRequiredViewAsType(source, R.id.ivRestart, "field 'ivRestart'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.restart, "field 'restart' and method 'onViewClicked'");
    target.restart = Utils.castView(view, R.id.restart, "field 'restart'", ConstraintLayout.class);
    restartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.failDescription = Utils.findRequiredViewAsType(source, R.id.failDescription, "field 'failDescription'", TextView.class);
    target.tvYourScore = Utils.findRequiredViewAsType(source, R.id.tvYourScore, "field 'tvYourScore'", TextView.class);
    target.tvBestScore = Utils.findRequiredViewAsType(source, R.id.tvBestScore, "field 'tvBestScore'", TextView.class);
  }

  @Override
  public void unbind() {
    FailActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFail = null;
    target.animationView = null;
    target.tvBackHome = null;
    target.ivHome = null;
    target.home = null;
    target.tvRestart = null;
    target.ivRestart = null;
    target.restart = null;
    target.failDescription = null;
    target.tvYourScore = null;
    target.tvBestScore = null;

    // Removing the listeners lets the views stop referring to the activity through the anonymous
    // classes.
    homeView.setOnClickListener(null);
    homeView = null;
    restartView.setOnClickListener(null);
    restartView = null;
  }
}
