/*
 * Connects a RandomIntActivity to its layout views with ButterKnife. The constructor finds each
 * view by id, casts it into the activity's field and attaches four click handlers, and unbind
 * reverses this. The create button reaches onViewClicked(), the redo button reaches onRedo, and
 * the action and exit icons both reach onViewClicked(View), which tells them apart by id. unbind
 * may run only once, after construction.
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

public class RandomIntActivity_ViewBinding implements Unbinder {
  private RandomIntActivity target;

  /**
   * Each view that has a listener is kept here so its listener can be removed after the activity's
   * field is nulled.
   */
  private View buttonCreateView;

  private View buttonRedoView;

  private View btnActionView;

  private View btnExitView;

  public RandomIntActivity_ViewBinding(RandomIntActivity target) {
    // For an activity the window's decor view is the root that is searched, which is why onCreate
    // calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public RandomIntActivity_ViewBinding(final RandomIntActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up and casts in one step, failing with the quoted field name
    // when the id is missing or the view has another type.
    target.tvRandomInt = Utils.findRequiredViewAsType(source, R.id.tvRandomInt, "field 'tvRandomInt'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    target.etNbrLeplusEleve = Utils.findRequiredViewAsType(source, R.id.etNbrLeplusEleve, "field 'etNbrLeplusEleve'", EditText.class);
    target.etNbrLeMoinsEleve = Utils.findRequiredViewAsType(source, R.id.etNbrLeMoinsEleve, "field 'etNbrLeMoinsEleve'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button_create, "field 'buttonCreate' and method 'onViewClicked'");
    target.buttonCreate = Utils.castView(view, R.id.button_create, "field 'buttonCreate'", MaterialFancyButton.class);
    buttonCreateView = view;
    // Debouncing drops a second tap that arrives before the first has been handled, so one tap
    // judges one answer.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTimeRemaining = Utils.findRequiredViewAsType(source, R.id.tvTimeRemaining, "field 'tvTimeRemaining'", TextView.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tvPoints, "field 'tvPoints'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buttonRedo, "field 'buttonRedo' and method 'onRedo'");
    target.buttonRedo = Utils.castView(view, R.id.buttonRedo, "field 'buttonRedo'", MaterialFancyButton.class);
    buttonRedoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRedo();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAction, "field 'btnAction' and method 'onViewClicked'");
    target.btnAction = Utils.castView(view, R.id.btnAction, "field 'btnAction'", ImageView.class);
    btnActionView = view;
    // Action and exit share one handler; passing the view p0 lets it switch on the id.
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
    RandomIntActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind throws instead of touching
    // listeners already removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRandomInt = null;
    target.tvInfo = null;
    target.etNbrLeplusEleve = null;
    target.etNbrLeMoinsEleve = null;
    target.buttonCreate = null;
    target.tvTimeRemaining = null;
    target.tvPoints = null;
    target.buttonRedo = null;
    target.btnAction = null;
    target.btnExit = null;

    buttonCreateView.setOnClickListener(null);
    buttonCreateView = null;
    buttonRedoView.setOnClickListener(null);
    buttonRedoView = null;
    btnActionView.setOnClickListener(null);
    btnActionView = null;
    btnExitView.setOnClickListener(null);
    btnExitView = null;
  }
}
