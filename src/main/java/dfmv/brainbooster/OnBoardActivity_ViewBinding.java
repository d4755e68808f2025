/*
 * Connects OnBoardActivity to its layout. Five required views are looked up and stored in the
 * activity's fields, and the start button gets a debounced listener that calls onViewClicked.
 * unbind clears the fields and the listener, and it can run only once.
 */
package dfmv.brainbooster;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rilixtech.materialfancybutton.MaterialFancyButton;

public class OnBoardActivity_ViewBinding implements Unbinder {
  private OnBoardActivity target;

  /**
   * Saved so unbind can remove the listener.
   */
  private View btStartActivityView;

  @UiThread
  public OnBoardActivity_ViewBinding(OnBoardActivity target) {
    // OnBoardActivity calls ButterKnife.bind after setContentView, which these decor-view lookups
    // require.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnBoardActivity_ViewBinding(final OnBoardActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleOnBoard = Utils.findRequiredViewAsType(source, R.id.tvTitleOnBoard, "field 'tvTitleOnBoard'", TextView.class);
    target.ivOnBoard = Utils.findRequiredViewAsType(source, R.id.ivOnBoard, "field 'ivOnBoard'", ImageView.class);
    // A missing or mistyped btStartActivity throws here with the quoted description.
    view = Utils.findRequiredView(source, R.id.btStartActivity, "field 'btStartActivity' and method 'onViewClicked'");
    target.btStartActivity = Utils.castView(view, R.id.btStartActivity, "field 'btStartActivity'", MaterialFancyButton.class);
    btStartActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument handler, so the clicked view is ignored.
        target.onViewClicked();
      }
    });
    target.constraintOnBoard = Utils.findRequiredViewAsType(source, R.id.constraintOnBoard, "field 'constraintOnBoard'", ConstraintLayout.class);
    target.tvDescOnBoard = Utils.findRequiredViewAsType(source, R.id.tvDescOnBoard, "field 'tvDescOnBoard'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnBoardActivity target = this.target;
    // A second unbind throws IllegalStateException because the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleOnBoard = null;
    target.ivOnBoard = null;
    target.btStartActivity = null;
    target.constraintOnBoard = null;
    target.tvDescOnBoard = null;

    btStartActivityView.setOnClickListener(null);
    btStartActivityView = null;
  }
}
