/*
 * Only the attribute constructor exists, so the button is created by inflating a layout.
 */
package com.veldelia.zq.pinmao.view;

import android.content.Context;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;

/**
 * Radio button that tells its listener of a click before it becomes checked.
 */
public class CustomRadioButton extends AppCompatRadioButton
{
    private OnRadioButtonClickListener listener;

    public CustomRadioButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void setOnRadioButtonClickListener(OnRadioButtonClickListener listener)
    {
        this.listener = listener;
    }

    @Override
    public boolean performClick()
    {
        // Runs before super changes the checked state; the listener must be set before any click,
        // since a null one throws here.
        listener.onRadioButtonClick();
        return super.performClick();
    }

    public interface OnRadioButtonClickListener
    {
        void onRadioButtonClick();
    }
}
