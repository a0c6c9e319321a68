/*
 * Lays out menu tiles in a three-column grid. load inflates one bound tile per model, tags it with
 * the model's tag and attaches the current click listener. When the grid's size changes, a posted
 * pass gives every child an equal width plus margins from the configured margin.
 * setMenuClickListener works after load because it also rewires the existing tiles.
 */
package com.dratanor.temanhaji.feature.home;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;

import com.dratanor.temanhaji.R;
import com.dratanor.temanhaji.databinding.HomeMenuModelBinding;

public class HomeMenu extends GridLayout {

    private View.OnClickListener menuClickListener;
    /**
     * Gap in pixels around the cells; it stays zero until setMargin is called.
     */
    private int margin;

    public HomeMenu(Context context) {
        super(context);
        setColumnCount(3);
    }

    public HomeMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(3);
    }

    public HomeMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setColumnCount(3);
    }

    @Override
    protected void onSizeChanged(final int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Deferred with post so the children's params are changed after this size-change callback
        // returns.
        post(new Runnable() {
            @Override
            public void run() {
                // Split the width evenly across the columns, leaving a margin around each cell
                int computedWidth = (w - (margin * (getColumnCount() + 1))) / getColumnCount();
                for (int i = 0; i < getChildCount(); i++) {
                    View lView = getChildAt(i);
                    LayoutParams lParams = (LayoutParams) lView.getLayoutParams();
                    lParams.width = computedWidth;
                    // Only left and bottom margins are set; the one extra margin the width formula
                    // reserves stays as space at the right end of each row.
                    lParams.setMargins(margin, 0, 0, margin);
                    lView.setLayoutParams(lParams);
                }
            }
        });
    }

    /**
     * Appends tiles, so a second call adds duplicates. Each tile root gets the model tag, which
     * HomeFragment's listener uses to pick a fragment.
     */
    void load(Model[] data) {
        for (Model model : data) {
            HomeMenuModelBinding menu = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.home_menu_model, null, false);
            menu.setModel(model);
            menu.getRoot().setTag(model.tag);
            menu.getRoot().setOnClickListener(menuClickListener);
            addView(menu.getRoot());
        }
    }

    public void setMargin(int margin) {
        this.margin = margin;
    }

    void setMenuClickListener(OnClickListener pMenuClickListener) {
        menuClickListener = pMenuClickListener;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setOnClickListener(menuClickListener);
        }
    }

    /**
     * Immutable data for one tile, read by the tile layout's binding and by HomeFragment.
     */
    public static class Model {
        public final String name;
        public final int iconResId;
        public final String tag;
        public final boolean isWithToolbar;

        public Model(String name, int iconResId, String tag, boolean isWithToolbar) {
            this.name = name;
            this.iconResId = iconResId;
            this.tag = tag;
            this.isWithToolbar = isWithToolbar;
        }
    }
}
