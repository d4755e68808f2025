package dfmv.brainbooster;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rilixtech.materialfancybutton.MaterialFancyButton;

/**
 * Connects the fragment's four buttons to their fields and to onViewClicked, and undoes both in
 * unbind.
 */
public class SubMemorisationFragment_ViewBinding implements Unbinder {
  private SubMemorisationFragment target;

  private View clickedGoal1View;

  private View clickedGoal2View;

  private View clickedGoal3View;

  private View clickedGoal5View;

  public SubMemorisationFragment_ViewBinding(final SubMemorisationFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the inflated layout, so every button must
    // exist in it.
    view = Utils.findRequiredView(source, R.id.btProgressByGoal1, "field 'btProgressByGoal1' and method 'onViewClicked'");
    target.btProgressByGoal1 = Utils.castView(view, R.id.btProgressByGoal1, "field 'btProgressByGoal1'", MaterialFancyButton.class);
    // Kept so that unbind can remove the listener from this exact view.
    clickedGoal1View = view;
    // The debouncing listener ignores further clicks until its reset runs on the main thread, so a
    // quick double tap starts only one exercise.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btProgressByGoal2, "field 'btProgressByGoal2' and method 'onViewClicked'");
    target.btProgressByGoal2 = Utils.castView(view, R.id.btProgressByGoal2, "field 'btProgressByGoal2'", MaterialFancyButton.class);
    clickedGoal2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btProgressByGoal3, "field 'btProgressByGoal3' and method 'onViewClicked'");
    target.btProgressByGoal3 = Utils.castView(view, R.id.btProgressByGoal3, "field 'btProgressByGoal3'", MaterialFancyButton.class);
    clickedGoal3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btProgressByGoal5, "field 'btProgressByGoal5' and method 'onViewClicked'");
    target.btProgressByGoal5 = Utils.castView(view, R.id.btProgressByGoal5, "field 'btProgressByGoal5'", MaterialFancyButton.class);
    clickedGoal5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SubMemorisationFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and removing the listeners stops the fragment and this binding from
    // holding the views.
    target.btProgressByGoal1 = null;
    target.btProgressByGoal2 = null;
    target.btProgressByGoal3 = null;
    target.btProgressByGoal5 = null;

    clickedGoal1View.setOnClickListener(null);
    clickedGoal1View = null;
    clickedGoal2View.setOnClickListener(null);
    clickedGoal2View = null;
    clickedGoal3View.setOnClickListener(null);
    clickedGoal3View = null;
    clickedGoal5View.setOnClickListener(null);
    clickedGoal5View = null;
  }
}
