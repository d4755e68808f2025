/*
 * Binds FakeColorActivity to its layout. The constructor looks up each required view by id and
 * casts it into the activity's matching field. For the exit button, the action button and the root
 * layout it also installs a debounced click listener that forwards to onViewClicked. unbind()
 * reverses this once: it clears the stored target, nulls every field it set and removes the three
 * listeners.
 */
package dfmv.brainbooster;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Links FakeColorActivity's annotated fields and click handlers to views in the layout.
 */
public class FakeColorActivity_ViewBinding implements Unbinder {
  private FakeColorActivity target;

  /**
   * The three clickable views are kept here only so unbind() can remove their listeners after the
   * activity's fields are nulled.
   */
  private View btnExitView;

  private View btnActionView;

  private View layoutScreenMasterView;

  public FakeColorActivity_ViewBinding(FakeColorActivity target) {
    // Binding against the window's decor view lets the lookups reach every view in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public FakeColorActivity_ViewBinding(final FakeColorActivity target, View source) {
    this.target = target;

    View view;
    // The description string is what ButterKnife reports in its error when a required id is absent
    // from the source view.
    view = Utils.findRequiredView(source, R.id.btnExit, "field 'btnExit' and method 'onViewClicked'");
    target.btnExit = Utils.castView(view, R.id.btnExit, "field 'btnExit'", ImageView.class);
    btnExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.timer2 = Utils.findRequiredViewAsType(source, R.id.timer2, "field 'timer2'", TextView.class);
    target.tvWinner = Utils.findRequiredViewAsType(source, R.id.tvWinner, "field 'tvWinner'", TextView.class);
    target.timer = Utils.findRequiredViewAsType(source, R.id.timer, "field 'timer'", TextView.class);
    target.chronometer = Utils.findRequiredViewAsType(source, R.id.chronometer, "field 'chronometer'", FuturChronometer.class);
    view = Utils.findRequiredView(source, R.id.btnAction, "field 'btnAction' and method 'onViewClicked'");
    target.btnAction = Utils.castView(view, R.id.btnAction, "field 'btnAction'", ImageView.class);
    btnActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutScreenMaster, "field 'layoutScreenMaster' and method 'onViewClicked'");
    target.layoutScreenMaster = Utils.castView(view, R.id.layoutScreenMaster, "field 'layoutScreenMaster'", ConstraintLayout.class);
    layoutScreenMasterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the two buttons, the root layout calls the no-argument onViewClicked overload, so
        // the tapped view is not passed on.
        target.onViewClicked();
      }
    });
    target.points = Utils.findRequiredViewAsType(source, R.id.points, "field 'points'", TextView.class);
  }

  @Override
  public void unbind() {
    FakeColorActivity target = this.target;
    // A second unbind() finds target null and throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnExit = null;
    target.timer2 = null;
    target.tvWinner = null;
    target.timer = null;
    target.chronometer = null;
    target.btnAction = null;
    target.layoutScreenMaster = null;
    target.points = null;

    btnExitView.setOnClickListener(null);
    btnExitView = null;
    btnActionView.setOnClickListener(null);
    btnActionView = null;
    layoutScreenMasterView.setOnClickListener(null);
    layoutScreenMasterView = null;
  }
}
