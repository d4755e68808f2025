/*
 * Wires the four corner LinearLayouts of a SimonGameActivity to its fields by resource id, and
 * clears them again on unbind. The one-argument constructor searches the activity's whole window
 * decor view. Unbind must follow a bind and can succeed only once.
 */
package dfmv.brainbooster;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SimonGameActivity_ViewBinding implements Unbinder {
  private SimonGameActivity target;

  public SimonGameActivity_ViewBinding(SimonGameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SimonGameActivity_ViewBinding(SimonGameActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view is not a LinearLayout, and the
    // message names the field.
    target.leftTop = Utils.findRequiredViewAsType(source, R.id.leftTop, "field 'leftTop'", LinearLayout.class);
    target.rightTop = Utils.findRequiredViewAsType(source, R.id.rightTop, "field 'rightTop'", LinearLayout.class);
    target.leftBottom = Utils.findRequiredViewAsType(source, R.id.leftBottom, "field 'leftBottom'", LinearLayout.class);
    target.rightBottom = Utils.findRequiredViewAsType(source, R.id.rightBottom, "field 'rightBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SimonGameActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftTop = null;
    target.rightTop = null;
    target.leftBottom = null;
    target.rightBottom = null;
  }
}
