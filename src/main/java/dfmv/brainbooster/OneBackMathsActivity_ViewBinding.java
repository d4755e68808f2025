/*
 * Binds OneBackMathsActivity's views and clicks through ButterKnife. The constructor finds each
 * required view under the source view, stores it in the activity's field, and attaches debouncing
 * click listeners that forward to the activity's onViewClicked overloads. unbind reverses all of
 * this once, clearing the fields and the listeners.
 */
package dfmv.brainbooster;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rilixtech.materialfancybutton.MaterialFancyButton;

public class OneBackMathsActivity_ViewBinding implements Unbinder {
  private OneBackMathsActivity target;

  private View btnGoOneBackView;

  private View btnActionView;

  private View btnExitView;

  /**
   * Uses the window's decor view as the search root, so every bound id must exist in the
   * activity's content.
   */
  public OneBackMathsActivity_ViewBinding(OneBackMathsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OneBackMathsActivity_ViewBinding(final OneBackMathsActivity target, View source) {
    this.target = target;

    View view;
    target.points = Utils.findRequiredViewAsType(source, R.id.points, "field 'points'", TextView.class);
    target.timer = Utils.findRequiredViewAsType(source, R.id.timer, "field 'timer'", TextView.class);
    target.calcul = Utils.findRequiredViewAsType(source, R.id.calcul, "field 'calcul'", TextView.class);
    target.response = Utils.findRequiredViewAsType(source, R.id.response, "field 'response'", EditText.class);
    // findRequiredView fails with the given description if the id is absent; castView then checks
    // the expected type.
    view = Utils.findRequiredView(source, R.id.btnGoOneBack, "field 'btnGoOneBack' and method 'onViewClicked'");
    target.btnGoOneBack = Utils.castView(view, R.id.btnGoOneBack, "field 'btnGoOneBack'", MaterialFancyButton.class);
    btnGoOneBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Go calls the no-argument overload, since it needs no view id.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAction, "field 'btnAction' and method 'onViewClicked'");
    target.btnAction = Utils.castView(view, R.id.btnAction, "field 'btnAction'", ImageView.class);
    btnActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Action and exit share onViewClicked(View), which switches on the clicked id.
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
    OneBackMathsActivity target = this.target;
    // A second unbind throws instead of running on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.points = null;
    target.timer = null;
    target.calcul = null;
    target.response = null;
    target.btnGoOneBack = null;
    target.btnAction = null;
    target.btnExit = null;

    // Removing the listeners drops their captured target, so the views no longer refer to the
    // activity.
    btnGoOneBackView.setOnClickListener(null);
    btnGoOneBackView = null;
    btnActionView.setOnClickListener(null);
    btnActionView = null;
    btnExitView.setOnClickListener(null);
    btnExitView = null;
  }
}
