package com.google.android.material.button;

import android.content.Context;
import android.widget.CompoundButton;

/**
 * Stand-in for the material button: a framework button with a checked state.
 */
public class MaterialButton extends CompoundButton {
    public MaterialButton(Context context) {
        super(context);
    }
}
