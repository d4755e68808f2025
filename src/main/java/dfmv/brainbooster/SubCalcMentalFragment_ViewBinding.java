/*
 * Binds the five mode buttons of a SubCalcMentalFragment, casting each to MaterialFancyButton. It
 * also attaches a debouncing click listener to each button that forwards to the fragment's
 * onViewClicked. The constructor takes the fragment's inflated view as its search root. It keeps
 * its own view references, so unbind can still detach the listeners after it clears the fragment's
 * fields.
 */
package dfmv.brainbooster;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rilixtech.materialfancybutton.MaterialFancyButton;

public class SubCalcMentalFragment_ViewBinding implements Unbinder {
  private SubCalcMentalFragment target;

  /**
   * These raw view references are separate from the target's fields and exist only so unbind can
   * remove listeners.
   */
  private View btProgressByGoal1View;

  private View btProgressByGoal2View;

  private View btProgressByGoal3View;

  private View btProgressByGoal4View;

  private View btProgressByGoal5View;

  public SubCalcMentalFragment_ViewBinding(final SubCalcMentalFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; castView then throws if the view is not a
    // MaterialFancyButton. The message names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.btProgressByGoal1, "field 'btProgressByGoal1' and method 'onViewClicked'");
    target.btProgressByGoal1 = Utils.castView(view, R.id.btProgressByGoal1, "field 'btProgressByGoal1'", MaterialFancyButton.class);
    btProgressByGoal1View = view;
    // The debouncing listener drops a click that arrives before the previous one has been
    // re-enabled, so a fast double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same lookup, cast and listener pattern for each remaining button.
    view = Utils.findRequiredView(source, R.id.btProgressByGoal2, "field 'btProgressByGoal2' and method 'onViewClicked'");
    target.btProgressByGoal2 = Utils.castView(view, R.id.btProgressByGoal2, "field 'btProgressByGoal2'", MaterialFancyButton.class);
    btProgressByGoal2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btProgressByGoal3, "field 'btProgressByGoal3' and method 'onViewClicked'");
    target.btProgressByGoal3 = Utils.castView(view, R.id.btProgressByGoal3, "field 'btProgressByGoal3'", MaterialFancyButton.class);
    btProgressByGoal3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btProgressByGoal4, "field 'btProgressByGoal4' and method 'onViewClicked'");
    target.btProgressByGoal4 = Utils.castView(view, R.id.btProgressByGoal4, "field 'btProgressByGoal4'", MaterialFancyButton.class);
    btProgressByGoal4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btProgressByGoal5, "field 'btProgressByGoal5' and method 'onViewClicked'");
    target.btProgressByGoal5 = Utils.castView(view, R.id.btProgressByGoal5, "field 'btProgressByGoal5'", MaterialFancyButton.class);
    btProgressByGoal5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SubCalcMentalFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btProgressByGoal1 = null;
    target.btProgressByGoal2 = null;
    target.btProgressByGoal3 = null;
    target.btProgressByGoal4 = null;
    target.btProgressByGoal5 = null;

    // Removes each listener so the detached views no longer call into the fragment. This goes
    // through the stored views, because the target fields were nulled above.
    btProgressByGoal1View.setOnClickListener(null);
    btProgressByGoal1View = null;
    btProgressByGoal2View.setOnClickListener(null);
    btProgressByGoal2View = null;
    btProgressByGoal3View.setOnClickListener(null);
    btProgressByGoal3View = null;
    btProgressByGoal4View.setOnClickListener(null);
    btProgressByGoal4View = null;
    btProgressByGoal5View.setOnClickListener(null);
    btProgressByGoal5View = null;
  }
}
