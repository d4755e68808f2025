/*
 * Binds SerializingActivity's views and click handlers from a view tree, and clears them again.
 * The one-argument constructor uses the activity window's decor view as the root. The two-argument
 * constructor looks up each id, checks its type and stores the view in the activity's field.
 * Clicks on the Next and Redo buttons go to onViewClicked, and clicks on the pause and exit images
 * go to actionClic, each through a debouncing listener. unbind nulls the fields and listeners, and
 * it can run only once.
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

public class SerializingActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards means the binding has been cleared.
   */
  private SerializingActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View buttonNextNumberView;
  private View buttonRedoView;
  private View btnActionView;
  private View btnExitView;

  public SerializingActivity_ViewBinding(SerializingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SerializingActivity_ViewBinding(final SerializingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or has another type, and the description
    // string names the field in that error.
    target.tvRandomInt = Utils.findRequiredViewAsType(source, R.id.tvRandomInt, "field 'tvRandomInt'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    target.etNbr = Utils.findRequiredViewAsType(source, R.id.etNbrLeplusEleve, "field 'etNbr'", EditText.class);
    // The view is fetched once as a plain View, then cast for the field and reused for the
    // listener.
    view = Utils.findRequiredView(source, R.id.buttonNextNumber, "field 'buttonNextNumber' and method 'onViewClicked'");
    target.buttonNextNumber = Utils.castView(view, R.id.buttonNextNumber, "field 'buttonNextNumber'", MaterialFancyButton.class);
    buttonNextNumberView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // such as a quick double tap on Next.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonRedo, "field 'buttonRedo' and method 'onViewClicked'");
    target.buttonRedo = Utils.castView(view, R.id.buttonRedo, "field 'buttonRedo'", MaterialFancyButton.class);
    buttonRedoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTimeRemaining = Utils.findRequiredViewAsType(source, R.id.tvTimeRemaining, "field 'tvTimeRemaining'", TextView.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tvPoints, "field 'tvPoints'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnAction, "field 'btnAction' and method 'actionClic'");
    target.btnAction = Utils.castView(view, R.id.btnAction, "field 'btnAction'", ImageView.class);
    btnActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionClic(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnExit, "field 'btnExit' and method 'actionClic'");
    target.btnExit = Utils.castView(view, R.id.btnExit, "field 'btnExit'", ImageView.class);
    btnExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionClic(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SerializingActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRandomInt = null;
    target.tvInfo = null;
    target.etNbr = null;
    target.buttonNextNumber = null;
    target.buttonRedo = null;
    target.tvTimeRemaining = null;
    target.tvPoints = null;
    target.btnAction = null;
    target.btnExit = null;

    // Removing the listeners stops the views from calling back into the activity.
    buttonNextNumberView.setOnClickListener(null);
    buttonNextNumberView = null;
    buttonRedoView.setOnClickListener(null);
    buttonRedoView = null;
    btnActionView.setOnClickListener(null);
    btnActionView = null;
    btnExitView.setOnClickListener(null);
    btnExitView = null;
  }
}
