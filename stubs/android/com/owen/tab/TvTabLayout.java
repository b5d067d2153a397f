/*
 * Horizontal row of TextView tabs. A click on a tab or focus on it calls selectTab, which marks
 * that tab and tells each listener onTabUnselected for the old tab, then onTabSelected, or
 * onTabReselected when it was already chosen. addTab with setSelected marks the tab without
 * calling listeners.
 */
package com.owen.tab;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the TV tab bar TvTabLayout (com.owen.tab), which no registry here serves: a row of
 * focusable tabs showing a text or an icon. Moving the D-pad focus onto a tab, clicking it or
 * selectTab chooses it and tells the listeners; the chosen tab is where focus first lands.
 */
public class TvTabLayout extends LinearLayout {

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    public static class Tab {
        final TextView view;
        int position = -1;

        Tab(TextView view) {
            this.view = view;
        }

        public Tab setText(CharSequence text) {
            view.setText(text);
            return this;
        }

        public Tab setIcon(int resId) {
            view.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
            return this;
        }

        public int getPosition() {
            return position;
        }
    }

    private final List<Tab> tabs = new ArrayList<>();
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private int selected = -1;

    public TvTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public Tab newTab() {
        TextView view = new TextView(getContext());
        view.setFocusable(true);
        view.setTextSize(20);
        view.setPadding(30, 10, 30, 10);
        // Chosen tab in blue, the others grey; the focused tab gets a light blue backdrop.
        view.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{0xFF1565C0, 0xFF616161}));
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_focused}, new ColorDrawable(0xFFBBDEFB));
        background.addState(new int[]{}, new ColorDrawable(Color.TRANSPARENT));
        view.setBackground(background);
        return new Tab(view);
    }

    /** Adds the tab; setSelected marks it chosen without telling the listeners. */
    public void addTab(final Tab tab, boolean setSelected) {
        tab.position = tabs.size();
        tabs.add(tab);
        addView(tab.view);
        tab.view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(tab.position);
            }
        });
        tab.view.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && tab.position != selected) {
                    selectTab(tab.position);
                }
            }
        });
        if (setSelected) {
            mark(tab.position);
        }
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    public void selectTab(int position) {
        Tab tab = tabs.get(position);
        if (position == selected) {
            for (OnTabSelectedListener listener : listeners) {
                listener.onTabReselected(tab);
            }
            return;
        }
        Tab old = selected >= 0 ? tabs.get(selected) : null;
        mark(position);
        for (OnTabSelectedListener listener : listeners) {
            if (old != null) {
                listener.onTabUnselected(old);
            }
            listener.onTabSelected(tab);
        }
    }

    private void mark(int position) {
        selected = position;
        for (Tab tab : tabs) {
            tab.view.setSelected(tab.position == position);
            tab.view.setFocusedByDefault(tab.position == position);
        }
    }
}
