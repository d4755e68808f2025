/*
 * Butter Knife binding for BigIntActivity that finds each bound view by id, stores it in the
 * activity's fields, and sends clicks on btnAction and btnExit to onViewClicked.
 * ButterKnife.bind(this) creates it after setContentView. A view missing from the layout makes
 * findRequiredView throw IllegalStateException. unbind reverses every assignment and removes both
 * listeners.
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

public class BigIntActivity_ViewBinding implements Unbinder {
  private BigIntActivity target;

  private View btnActionView;
  private View btnExitView;

  public BigIntActivity_ViewBinding(BigIntActivity target) {
    // The window's decor view is the root searched for every id, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public BigIntActivity_ViewBinding(final BigIntActivity target, View source) {
    this.target = target;

    View view;
    target.tvRandomInt = Utils.findRequiredViewAsType(source, R.id.tvRandomInt, "field 'tvRandomInt'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    // The field etNbr is bound to the layout id etNbrLeplusEleve; the names differ, so renaming
    // either one means updating this line.
    target.etNbr = Utils.findRequiredViewAsType(source, R.id.etNbrLeplusEleve, "field 'etNbr'", EditText.class);
    target.buttonPass = Utils.findRequiredViewAsType(source, R.id.buttonPass, "field 'buttonPass'", MaterialFancyButton.class);
    target.tvTimeRemaining = Utils.findRequiredViewAsType(source, R.id.tvTimeRemaining, "field 'tvTimeRemaining'", TextView.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tvPoints, "field 'tvPoints'", TextView.class);
    // The clickable views are kept as plain Views so their listeners can be removed in unbind.
    view = Utils.findRequiredView(source, R.id.btnAction, "field 'btnAction' and method 'onViewClicked'");
    target.btnAction = Utils.castView(view, R.id.btnAction, "field 'btnAction'", ImageView.class);
    btnActionView = view;
    // The debouncing listener ignores a click that arrives while an earlier click is still being
    // handled, so a double tap toggles pause only once.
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
    BigIntActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRandomInt = null;
    target.tvInfo = null;
    target.etNbr = null;
    target.buttonPass = null;
    target.tvTimeRemaining = null;
    target.tvPoints = null;
    target.btnAction = null;
    target.btnExit = null;

    // Removing the listeners stops the views from keeping a reference to the activity through
    // target.
    btnActionView.setOnClickListener(null);
    btnActionView = null;
    btnExitView.setOnClickListener(null);
    btnExitView = null;
  }
}
