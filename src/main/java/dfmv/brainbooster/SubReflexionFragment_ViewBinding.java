/*
 * Binds the three reflexion buttons of a SubReflexionFragment view to the fragment's fields and to
 * its onViewClicked handler, and reverses that in unbind. A private copy of each button is kept so
 * its listener can be removed after the fragment fields are cleared.
 */
package dfmv.brainbooster;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rilixtech.materialfancybutton.MaterialFancyButton;

public class SubReflexionFragment_ViewBinding implements Unbinder {
  private SubReflexionFragment target;

  private View btProgressByGoal1View;

  private View btProgressByGoal2View;

  private View btProgressByGoal3View;

  public SubReflexionFragment_ViewBinding(final SubReflexionFragment target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the layout has no such id or the view is not a MaterialFancyButton,
    // so the fragment never gets a null button field.
    view = Utils.findRequiredView(source, R.id.btProgressByGoal1, "field 'btProgressByGoal1' and method 'onViewClicked'");
    target.btProgressByGoal1 = Utils.castView(view, R.id.btProgressByGoal1, "field 'btProgressByGoal1'", MaterialFancyButton.class);
    btProgressByGoal1View = view;
    // All three buttons share one handler, and the fragment tells them apart by view id.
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
  }

  @Override
  public void unbind() {
    SubReflexionFragment target = this.target;
    // Guards against a second unbind: this.target is nulled first, so the check fails on any later
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btProgressByGoal1 = null;
    target.btProgressByGoal2 = null;
    target.btProgressByGoal3 = null;

    // Detaching the listeners removes the views' references back to the fragment.
    btProgressByGoal1View.setOnClickListener(null);
    btProgressByGoal1View = null;
    btProgressByGoal2View.setOnClickListener(null);
    btProgressByGoal2View = null;
    btProgressByGoal3View.setOnClickListener(null);
    btProgressByGoal3View = null;
  }
}
