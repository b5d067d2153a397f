package com.open.androidtvwidget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * Stand-in for GridViewTV of AndroidTVWidget (com.open.androidtvwidget), which no registry here
 * serves: a GridView whose default selection can be set, so the focus frame lands on that cell.
 */
public class GridViewTV extends GridView {
    public GridViewTV(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Takes the focus out of touch mode and selects the cell at position. */
    public void setDefualtSelect(int position) {
        requestFocusFromTouch();
        setSelection(position);
    }
}
