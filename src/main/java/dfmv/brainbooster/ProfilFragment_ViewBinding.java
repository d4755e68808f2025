/*
 * Connects a ProfilFragment to the views of its layout through ButterKnife's Unbinder contract.
 * The constructor looks up each view by id in the given root, stores it in the fragment's field
 * and hooks two click handlers. unbind later clears those same fields and listeners. unbind must
 * come after the constructor and may run only once.
 */
package dfmv.brainbooster;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.rilixtech.materialfancybutton.MaterialFancyButton;

public class ProfilFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which nulls it first so that a second unbind call sees null and throws.
   */
  private ProfilFragment target;

  /**
   * Kept apart from the fragment's field so unbind can still detach the listener after that field
   * has been nulled.
   */
  private View btnTrophyView;

  private View imageViewView;

  public ProfilFragment_ViewBinding(final ProfilFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the root; the quoted text names the field
    // and method for that error.
    view = Utils.findRequiredView(source, R.id.btnTrophy, "field 'btnTrophy' and method 'onViewClicked'");
    target.btnTrophy = Utils.castView(view, R.id.btnTrophy, "field 'btnTrophy'", MaterialFancyButton.class);
    btnTrophyView = view;
    // Debouncing drops a second click that arrives before the first has been handled, so
    // onViewClicked(View) runs once per tap and receives the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvLevelsXp = Utils.findRequiredViewAsType(source, R.id.tvLevelsXp, "field 'tvLevelsXp'", TextView.class);
    target.tvTrophyCount = Utils.findRequiredViewAsType(source, R.id.tvTrophyCount, "field 'tvTrophyCount'", TextView.class);
    target.tvStats3 = Utils.findRequiredViewAsType(source, R.id.tvStats3, "field 'tvStats3'", TextView.class);
    target.tvStats4 = Utils.findRequiredViewAsType(source, R.id.tvStats4, "field 'tvStats4'", TextView.class);
    target.tvStats5 = Utils.findRequiredViewAsType(source, R.id.tvStats5, "field 'tvStats5'", TextView.class);
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.ivUser, "field 'ivUser'", CircularImageView.class);
    target.constraintProgress = Utils.findRequiredViewAsType(source, R.id.constraintProgress, "field 'constraintProgress'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.imageView, "field 'imageView' and method 'onViewClicked'");
    target.imageView = Utils.castView(view, R.id.imageView, "field 'imageView'", ImageView.class);
    imageViewView = view;
    // Unlike the trophy button, this click calls the no-argument onViewClicked overload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // This is the last lookup, so every field is set before the constructor returns and the
    // fragment can use its views.
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ProfilFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTrophy = null;
    target.tvUserName = null;
    target.tvLevelsXp = null;
    target.tvTrophyCount = null;
    target.tvStats3 = null;
    target.tvStats4 = null;
    target.tvStats5 = null;
    target.ivUser = null;
    target.constraintProgress = null;
    target.imageView = null;
    target.constraintLayout = null;

    // Listeners are removed so the detached views keep no reference back to the fragment.
    btnTrophyView.setOnClickListener(null);
    btnTrophyView = null;
    imageViewView.setOnClickListener(null);
    imageViewView = null;
  }
}
