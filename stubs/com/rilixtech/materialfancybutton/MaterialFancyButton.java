// Stand-in for outside code that no registry here serves; README.md names it.
package com.rilixtech.materialfancybutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Stand-in for the MaterialFancyButton library, which no registry here serves: a plain Button
 * whose icon is shown beside its text.
 */
public class MaterialFancyButton extends Button {

    public MaterialFancyButton(Context context) {
        super(context);
    }

    public MaterialFancyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialFancyButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setIconResource(int drawableResourceId) {
        setCompoundDrawablesWithIntrinsicBounds(drawableResourceId, 0, 0, 0);
    }
}
