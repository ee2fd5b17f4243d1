// Stand-in for roughike's BottomBar: a row of tabs (icon over title) read from an XML resource.
// Layout attribute app:bb_tabXmlResource="@xml/..." names a file of the form
//   <tabs>
//       <tab id="@+id/tab_x" icon="@drawable/ic_x" title="Title"/>
//   </tabs>
// Each tab view carries its tab id. A tap selects the tab and calls the select listener with its
// id, or calls the reselect listener when the tab is already selected.
package com.roughike.bottombar;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.xmlpull.v1.XmlPullParser;

public class BottomBar extends LinearLayout {
    private OnTabSelectListener selectListener;
    private OnTabReselectListener reselectListener;
    private int current = -1;

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("bb_tabXmlResource".equals(attrs.getAttributeName(i))) {
                readTabs(attrs.getAttributeResourceValue(i, 0));
            }
        }
        select(0);
    }

    private void readTabs(int xmlRes) {
        try (XmlResourceParser parser = getResources().getXml(xmlRes)) {
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG || !"tab".equals(parser.getName())) continue;
                addTab(parser.getAttributeResourceValue(null, "id", View.NO_ID), parser.getAttributeResourceValue(null, "icon", 0),
                        parser.getAttributeValue(null, "title"));
            }
        } catch (Exception e) {
            throw new IllegalStateException("Bad bottom bar tabs resource", e);
        }
    }

    private void addTab(int id, int icon, CharSequence title) {
        TextView tab = new TextView(getContext());
        tab.setId(id);
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        final int position = getChildCount();
        tab.setOnClickListener(v -> onTap(position));
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
    }

    private void onTap(int position) {
        if (position == current) {
            if (reselectListener != null) reselectListener.onTabReSelected();
        } else {
            selectTabAtPosition(position, true);
        }
    }

    private void select(int position) {
        current = position;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setSelected(i == position);
            tab.setAlpha(i == position ? 1f : 0.6f);
            tab.setTextColor(i == position ? Color.WHITE : Color.LTGRAY);
        }
    }

    public int findPositionForTabWithId(int tabId) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getId() == tabId) return i;
        }
        return -1;
    }

    /**
     * The animate flag is ignored and the tab switches at once, unlike the library, which can
     * animate the change.
     */
    public void selectTabAtPosition(int position, boolean animate) {
        if (position == current) return;
        select(position);
        if (selectListener != null) selectListener.onTabSelected(getChildAt(position).getId());
    }

    /**
     * The library calls a newly set select listener at once with the current tab's id. This stub
     * calls it only on later changes.
     */
    public void setOnTabSelectListener(OnTabSelectListener listener) {
        selectListener = listener;
    }

    public void setOnTabReselectListener(OnTabReselectListener listener) {
        reselectListener = listener;
    }
}
