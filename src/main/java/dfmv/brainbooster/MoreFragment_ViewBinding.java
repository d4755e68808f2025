/*
 * Connects MoreFragment to a view tree it is given. The constructor resolves nineteen required
 * views into the fragment's fields, and unbind releases them. Three buttons get debounced
 * listeners that all call onViewClicked(View), so that method has to tell them apart by view id.
 * The other sixteen are plain lookups: three user views, three groups of four (ivApp, tvLevelsXp,
 * tvTrophyCount and a ConstraintLayout, suffixed 1 to 3) and constraintProgress. With only a
 * (target, source) constructor, the caller must pass the fragment's inflated root; unbind may run
 * once, and a second call throws IllegalStateException.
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

import com.mikhaellopez.circularimageview.CircularImageView;
import com.rilixtech.materialfancybutton.MaterialFancyButton;

public class MoreFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; used as the already-released marker.
   */
  private MoreFragment target;

  /**
   * Kept only so unbind can detach the listener; the same view also sits in
   * target.btProgressByGoal.
   */
  private View btProgressByGoalView;

  private View btProgressByGoal2View;

  private View btProgressByGoal3View;

  @UiThread
  public MoreFragment_ViewBinding(final MoreFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing under source, using the description string in
    // its error, and castView fails likewise on a type mismatch.
    view = Utils.findRequiredView(source, R.id.btProgressByGoal, "field 'btProgressByGoal' and method 'onViewClicked'");
    target.btProgressByGoal = Utils.castView(view, R.id.btProgressByGoal, "field 'btProgressByGoal'", MaterialFancyButton.class);
    btProgressByGoalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three buttons pass the clicked view, so one handler serves them.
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
    // From here on only fields are set; no listener is attached, so unbind just nulls them.
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.ivUser, "field 'ivUser'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.constraintLayoutUser = Utils.findRequiredViewAsType(source, R.id.constraintLayoutUser, "field 'constraintLayoutUser'", ConstraintLayout.class);
    // First group of four; the same lookups repeat with suffixes 2 and 3 below.
    target.ivApp1 = Utils.findRequiredViewAsType(source, R.id.ivApp1, "field 'ivApp1'", CircularImageView.class);
    target.tvLevelsXp = Utils.findRequiredViewAsType(source, R.id.tvLevelsXp, "field 'tvLevelsXp'", TextView.class);
    target.tvTrophyCount = Utils.findRequiredViewAsType(source, R.id.tvTrophyCount, "field 'tvTrophyCount'", TextView.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
    target.ivApp2 = Utils.findRequiredViewAsType(source, R.id.ivApp2, "field 'ivApp2'", CircularImageView.class);
    target.tvLevelsXp2 = Utils.findRequiredViewAsType(source, R.id.tvLevelsXp2, "field 'tvLevelsXp2'", TextView.class);
    target.tvTrophyCount2 = Utils.findRequiredViewAsType(source, R.id.tvTrophyCount2, "field 'tvTrophyCount2'", TextView.class);
    target.constraintLayout2 = Utils.findRequiredViewAsType(source, R.id.constraintLayout2, "field 'constraintLayout2'", ConstraintLayout.class);
    target.ivApp3 = Utils.findRequiredViewAsType(source, R.id.ivApp3, "field 'ivApp3'", CircularImageView.class);
    target.tvLevelsXp3 = Utils.findRequiredViewAsType(source, R.id.tvLevelsXp3, "field 'tvLevelsXp3'", TextView.class);
    target.tvTrophyCount3 = Utils.findRequiredViewAsType(source, R.id.tvTrophyCount3, "field 'tvTrophyCount3'", TextView.class);
    target.constraintLayout3 = Utils.findRequiredViewAsType(source, R.id.constraintLayout3, "field 'constraintLayout3'", ConstraintLayout.class);
    target.constraintProgress = Utils.findRequiredViewAsType(source, R.id.constraintProgress, "field 'constraintProgress'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreFragment target = this.target;
    // Guards against a double release, since this.target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to these views, so any later use of them
    // throws NullPointerException.
    target.btProgressByGoal = null;
    target.btProgressByGoal2 = null;
    target.btProgressByGoal3 = null;
    target.ivUser = null;
    target.tvUserName = null;
    target.constraintLayoutUser = null;
    target.ivApp1 = null;
    target.tvLevelsXp = null;
    target.tvTrophyCount = null;
    target.constraintLayout = null;
    target.ivApp2 = null;
    target.tvLevelsXp2 = null;
    target.tvTrophyCount2 = null;
    target.constraintLayout2 = null;
    target.ivApp3 = null;
    target.tvLevelsXp3 = null;
    target.tvTrophyCount3 = null;
    target.constraintLayout3 = null;
    target.constraintProgress = null;

    // Listeners come off last; the three saved views are the only ones that had any.
    btProgressByGoalView.setOnClickListener(null);
    btProgressByGoalView = null;
    btProgressByGoal2View.setOnClickListener(null);
    btProgressByGoal2View = null;
    btProgressByGoal3View.setOnClickListener(null);
    btProgressByGoal3View = null;
  }
}
