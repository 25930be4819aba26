/*
 * A tab made of an icon and a label, whose drawable and text come from DashboardTab attributes in
 * XML. The constructor reads the attributes first and then inflates and binds, so the values are
 * ready to apply to the views. Selection state is passed to both children, so state selectors in
 * their resources can react.
 */
package pl.cysator.deepandroid.custom_view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.cysator.deepandroid.R;

public class DashboardTab extends FrameLayout {

    @BindView(R.id.tab_icon_iv) public ImageView iconIv;
    @BindView(R.id.tab_name_tv) public TextView nameTv;

    @DrawableRes private int iconDrawable;
    private String nameText;

    public DashboardTab(Context context) {
        this(context, null);
    }

    public DashboardTab(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public DashboardTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        obtainAttributes(context, attrs);
        init(context);
    }

    private void init(Context context) {
        //inflate layout
        View view = LayoutInflater.from(context).inflate(R.layout.view_custom_tab, this, false);
        ButterKnife.bind(this, view);
        addView(view);

        //update views
        iconIv.setImageResource(iconDrawable);
        nameTv.setText(nameText);
    }

    private void obtainAttributes(Context context, AttributeSet attrs) {
        if (attrs == null) return;

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.DashboardTab, 0, 0);

        try {
            // -1 is the value returned when the icon attribute is absent.
            iconDrawable = a.getResourceId(0, -1);
            nameText = a.getString(1);
        } finally {
            // The finally block recycles the TypedArray even if reading an attribute throws.
            a.recycle();
        }
    }

    @Override
    public void setSelected(boolean selected) {
        // Super first, so the tab's own state changes along with its children.
        super.setSelected(selected);
        iconIv.setSelected(selected);
        nameTv.setSelected(selected);
    }
}
