/*
 * Builds a vertical bar of equal-width text tabs, a one-pixel divider and a frame that stacks the
 * content view, a dimming mask and a popup holder. setDropDownMenu must run once before use,
 * because it creates the tabs, the mask and the popup holder that switchMenu and closeMenu rely
 * on. currentTabPosition is the shared state. It is -1 when closed; otherwise it is the index of
 * both the highlighted tab and the visible popup, since tab i and popup child i are matched only
 * by position.
 */
package com.alvabex.treasy.weight.dropdownmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A row of filter tabs above a content view. Tapping a tab opens its popup view over the content
 * with a dimming mask; tapping the same tab or the mask closes it. setDropDownMenu moves the content
 * view (which may be declared as this view's child in the layout) below the tabs.
 */
public class DropDownMenu extends LinearLayout {

    private static final int TAB_SELECTED_COLOR = 0xFF1279FD;
    private static final int TAB_UNSELECTED_COLOR = 0xFF313131;
    private static final int MASK_COLOR = 0x88888888;

    private final LinearLayout tabMenuView;
    private final FrameLayout containerView;
    private FrameLayout popupMenuViews;
    private View maskView;
    /**
     * -1 while no menu is open; closeMenu resets it, and setTabText does nothing while it is -1.
     */
    private int currentTabPosition = -1;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabMenuView = new LinearLayout(context);
        tabMenuView.setOrientation(HORIZONTAL);
        // Fixed child indices 0 to 2. Children declared in XML are added after the constructor
        // runs, so they come later, and setDropDownMenu can lift the content view out of this
        // layout.
        addView(tabMenuView, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        View underLine = new View(context);
        underLine.setBackgroundColor(0xFFEEEEEE);
        addView(underLine, 1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        containerView = new FrameLayout(context);
        addView(containerView, 2, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * One tab per text; popupViews.get(i) is what tab i opens.
     */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        // popupViews needs at least as many entries as tabTexts, because switchMenu shows
        // popupMenuViews.getChildAt(position), and a missing child there is null.
        for (int i = 0; i < tabTexts.size(); i++) {
            addTab(tabTexts.get(i));
        }
        if (contentView.getParent() != null) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        // Index order inside containerView sets drawing order: content at 0, the mask at 1 and the
        // popups at 2 on top. The mask therefore dims the content and catches taps outside the
        // open popup.
        containerView.addView(contentView, 0);

        maskView = new View(getContext());
        maskView.setBackgroundColor(MASK_COLOR);
        maskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        maskView.setVisibility(GONE);
        containerView.addView(maskView, 1, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        popupMenuViews = new FrameLayout(getContext());
        popupMenuViews.setVisibility(GONE);
        containerView.addView(popupMenuViews, 2, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        for (View popupView : popupViews) {
            popupView.setVisibility(GONE);
            popupMenuViews.addView(popupView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private void addTab(String text) {
        final TextView tab = new TextView(getContext());
        tab.setText(text);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tab.setTextColor(TAB_UNSELECTED_COLOR);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine(true);
        // 12dp converted to pixels; at density 2.0 this is 24px above and below the text.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        tab.setPadding(0, padding, 0, padding);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switchMenu(tab);
            }
        });
        // Width 0 with weight 1 splits the row evenly, so three tabs each get a third of it
        // however long their text is.
        tabMenuView.addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
    }

    /** Sets the text of the open tab, usually to the option just picked. */
    public void setTabText(String text) {
        if (currentTabPosition != -1) {
            ((TextView) tabMenuView.getChildAt(currentTabPosition)).setText(text);
        }
    }

    public void closeMenu() {
        if (currentTabPosition != -1) {
            ((TextView) tabMenuView.getChildAt(currentTabPosition)).setTextColor(TAB_UNSELECTED_COLOR);
            popupMenuViews.getChildAt(currentTabPosition).setVisibility(GONE);
            popupMenuViews.setVisibility(GONE);
            maskView.setVisibility(GONE);
            currentTabPosition = -1;
        }
    }

    private void switchMenu(View target) {
        // The tab's index in tabMenuView picks its popup, which holds because addTab appends tabs
        // in the same order as popupViews.
        int position = tabMenuView.indexOfChild(target);
        if (position == currentTabPosition) {
            closeMenu();
            return;
        }
        // Hides any other open popup first. Example: with tab 0 open, tapping tab 2 closes 0 and
        // then shows popup 2; tapping tab 2 again takes the branch above and only closes it.
        closeMenu();
        currentTabPosition = position;
        ((TextView) target).setTextColor(TAB_SELECTED_COLOR);
        popupMenuViews.getChildAt(position).setVisibility(VISIBLE);
        popupMenuViews.setVisibility(VISIBLE);
        maskView.setVisibility(VISIBLE);
    }
}
