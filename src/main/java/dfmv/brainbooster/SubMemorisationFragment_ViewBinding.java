/*
 * Connects the four buttons of a SubMemorisationFragment view to its fields and click handler, and
 * undoes that on request. The constructor looks up each button in the inflated view, stores it
 * both in the fragment field and in a private field here, and sends its clicks to onViewClicked.
 * unbind clears the fragment fields, then uses the private copies to detach the listeners.
 */
package dfmv.brainbooster;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rilixtech.materialfancybutton.MaterialFancyButton;

public class SubMemorisationFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null marks the binding as already released.
   */
  private SubMemorisationFragment target;

  private View btProgressByGoal1View;

  private View btProgressByGoal2View;

  private View btProgressByGoal3View;

  private View btProgressByGoal5View;

  public SubMemorisationFragment_ViewBinding(final SubMemorisationFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, if the layout lacks this id, and
    // castView throws if the view is not a MaterialFancyButton, so a layout mismatch shows up at
    // bind time rather than on a click.
    view = Utils.findRequiredView(source, R.id.btProgressByGoal1, "field 'btProgressByGoal1' and method 'onViewClicked'");
    target.btProgressByGoal1 = Utils.castView(view, R.id.btProgressByGoal1, "field 'btProgressByGoal1'", MaterialFancyButton.class);
    btProgressByGoal1View = view;
    // The debouncing listener filters rapid repeated clicks, which helps keep a double tap from
    // starting an exercise or dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    SubMemorisationFragment target = this.target;
    // A second call throws instead of doing nothing, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btProgressByGoal1 = null;
    target.btProgressByGoal2 = null;
    target.btProgressByGoal3 = null;
    target.btProgressByGoal5 = null;

    // Listeners are removed through the private references because the fragment fields were just
    // set to null.
    btProgressByGoal1View.setOnClickListener(null);
    btProgressByGoal1View = null;
    btProgressByGoal2View.setOnClickListener(null);
    btProgressByGoal2View = null;
    btProgressByGoal3View.setOnClickListener(null);
    btProgressByGoal3View = null;
    btProgressByGoal5View.setOnClickListener(null);
    btProgressByGoal5View = null;
  }
}
