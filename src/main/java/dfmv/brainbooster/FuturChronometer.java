/*
 * A Chronometer with no added behaviour; its three constructors pass straight to Chronometer's, so
 * the view can be created in code, from layout XML attributes, or with a default style attribute.
 */
package dfmv.brainbooster;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Chronometer;

/**
 * The chronometer view of FakeColorActivity's layout, measuring the reaction time.
 */
public class FuturChronometer extends Chronometer {

    public FuturChronometer(Context context) {
        super(context);
    }

    public FuturChronometer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FuturChronometer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
