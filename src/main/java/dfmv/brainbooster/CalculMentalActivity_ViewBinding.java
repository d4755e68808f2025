/*
 * Links CalculMentalActivity's annotated fields to views found by id under a root view and routes
 * clicks on btnAction and btnExit to onViewClicked. The one-argument constructor uses the window's
 * decor view as that root. Lookups fail at construction when a required view is missing or has the
 * wrong type. unbind() nulls the fields and detaches both listeners, and a second call throws.
 */
package dfmv.brainbooster;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CalculMentalActivity_ViewBinding implements Unbinder {
  private CalculMentalActivity target;

  /**
   * Kept only so unbind can remove the click listener later.
   */
  private View btnActionView;

  private View btnExitView;

  public CalculMentalActivity_ViewBinding(CalculMentalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CalculMentalActivity_ViewBinding(final CalculMentalActivity target, View source) {
    this.target = target;

    View view;
    target.calcul = Utils.findRequiredViewAsType(source, R.id.calcul, "field 'calcul'", TextView.class);
    target.response = Utils.findRequiredViewAsType(source, R.id.response, "field 'response'", EditText.class);
    target.timer = Utils.findRequiredViewAsType(source, R.id.timer, "field 'timer'", TextView.class);
    target.points = Utils.findRequiredViewAsType(source, R.id.points, "field 'points'", TextView.class);
    // One lookup serves both the field and the click handler, so the view is cast separately.
    view = Utils.findRequiredView(source, R.id.btnAction, "field 'btnAction' and method 'onViewClicked'");
    target.btnAction = Utils.castView(view, R.id.btnAction, "field 'btnAction'", ImageView.class);
    btnActionView = view;
    // Debounced listener, so rapid repeated taps do not toggle pause twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnExit, "field 'btnExit' and method 'onViewClicked'");
    target.btnExit = Utils.castView(view, R.id.btnExit, "field 'btnExit'", ImageView.class);
    btnExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CalculMentalActivity target = this.target;
    // Clearing target first marks the binding as released, so a repeat call takes this branch.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calcul = null;
    target.response = null;
    target.timer = null;
    target.points = null;
    target.btnAction = null;
    target.btnExit = null;

    btnActionView.setOnClickListener(null);
    btnActionView = null;
    btnExitView.setOnClickListener(null);
    btnExitView = null;
  }
}
