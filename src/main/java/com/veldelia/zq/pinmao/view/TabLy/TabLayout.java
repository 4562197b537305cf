/*
 * Subclass that adds nothing; it gives layouts a class in the app's own package to reference.
 */
package com.veldelia.zq.pinmao.view.TabLy;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's tab strip: design's TabLayout under the app's name.
 */
public class TabLayout extends android.support.design.widget.TabLayout
{
    public TabLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
