/*
 * Connects ImgTestActivity to its layout. The constructor finds seven required views under the
 * given root, stores them in the activity's fields and attaches click listeners, and unbind undoes
 * all of it. btYes calls the no-argument onViewClicked, while btnAction and btnExit share
 * onViewClicked(View), which switches on the view id. The views that got listeners are also kept
 * here so unbind can detach them; unbind works once and throws IllegalStateException on a second
 * call.
 */
package dfmv.brainbooster;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rilixtech.materialfancybutton.MaterialFancyButton;

public class ImgTestActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the binding as already released.
   */
  private ImgTestActivity target;

  private View btYesView;

  private View btnActionView;

  private View btnExitView;

  @UiThread
  public ImgTestActivity_ViewBinding(ImgTestActivity target) {
    // Uses the window's decor view as root, so setContentView must have run first or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImgTestActivity_ViewBinding(final ImgTestActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent or of another type; the quoted text names
    // the field in that error.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btYes, "field 'btYes' and method 'onViewClicked'");
    target.btYes = Utils.castView(view, R.id.btYes, "field 'btYes'", MaterialFancyButton.class);
    btYesView = view;
    // The ButterKnife debouncing listener filters rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.points = Utils.findRequiredViewAsType(source, R.id.points, "field 'points'", TextView.class);
    target.timer = Utils.findRequiredViewAsType(source, R.id.timer, "field 'timer'", TextView.class);
    target.tvYourPicture = Utils.findRequiredViewAsType(source, R.id.tvYourPicture, "field 'tvYourPicture'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnAction, "field 'btnAction' and method 'onViewClicked'");
    target.btnAction = Utils.castView(view, R.id.btnAction, "field 'btnAction'", ImageView.class);
    btnActionView = view;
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
  @CallSuper
  public void unbind() {
    ImgTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.btYes = null;
    target.points = null;
    target.timer = null;
    target.tvYourPicture = null;
    target.btnAction = null;
    target.btnExit = null;

    // Detaching the listeners stops these views from calling back into the released activity.
    btYesView.setOnClickListener(null);
    btYesView = null;
    btnActionView.setOnClickListener(null);
    btnActionView = null;
    btnExitView.setOnClickListener(null);
    btnExitView = null;
  }
}
