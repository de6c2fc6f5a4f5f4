/*
 * Maps inflated layouts to their generated ViewDataBinding classes for the data binding runtime. A
 * static table turns a layout resource id into an index. getDataBinder checks that the root view
 * carries the exact expected tag string and builds the matching binding. collectDependencies adds
 * the base-adapter mapper from the data binding library. Most layouts are bound through their
 * binding's constructor, while bottom_ads and layout_toolbar are assembled step by step here; the
 * multi-view overload, getLayoutId and convertBrIdToString handle no layouts of their own.
 */
package com.ralnezo.flashlightalert;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.List;

import app.databinding.AboutBinding;
import app.databinding.AppViewDataBinding;
import app.databinding.BottomAdsBinding;
import app.databinding.DialogButtonsBinding;
import app.databinding.FeedbackBinding;
import app.databinding.HomeBinding;
import app.databinding.NotificationAppsBinding;
import app.databinding.SliderDialogBinding;
import app.databinding.ToolbarBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Filled once in the static block and only read after that.
     */
    public static final SparseIntArray layoutIds;

    static {
        // Maps each layout resource to a binding index from 1 to 8; SparseIntArray.get returns 0
        // for an unknown layout, which getDataBinder treats as "not ours".
        SparseIntArray layouts = new SparseIntArray(8);
        layoutIds = layouts;
        layouts.put(R.layout.activity_about, 1);
        layouts.put(R.layout.activity_feedback, 2);
        layouts.put(R.layout.activity_home, 3);
        layouts.put(R.layout.activity_notification, 4);
        layouts.put(R.layout.bottom_ads, 5);
        layouts.put(R.layout.dialog_buttons, 6);
        layouts.put(R.layout.dialog_slider_single, 7);
        layouts.put(R.layout.layout_toolbar, 8);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The list holds one mapper, the one shipped with the data binding library's base
        // adapters, and the runtime consults it alongside this one.
        List<DataBinderMapper> list = new ArrayList<>(1);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return list;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int bindingIndex = DataBinderMapperImpl.layoutIds.get(layoutId);
        // A layout outside the table returns null rather than throwing.
        if(bindingIndex <= 0) {
            return null;
        }
        // A known layout needs a tag on its root view; without one the method throws instead of
        // returning null.
        Object tag = view.getTag();
        if(tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        switch(bindingIndex) {
            case 1: {
                // Only an exact match of the tag string is accepted; any other tag for this layout
                // throws IllegalArgumentException naming the value it received.
                if("layout/activity_about_0".equals(tag)) {
                    return new AboutBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
            }
            case 2: {
                if("layout/activity_feedback_0".equals(tag)) {
                    return new FeedbackBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
            }
            case 3: {
                if("layout/activity_home_0".equals(tag)) {
                    return new HomeBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
            }
            case 4: {
                if("layout/activity_notification_0".equals(tag)) {
                    return new NotificationAppsBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_notification is invalid. Received: " + tag);
            }
            case 5: {
                if("layout/bottom_ads_0".equals(tag)) {
                    // mapBindings is asked for two views using BottomAdsBinding.viewIdMap; index 0
                    // is cast to the card view and index 1 to a text view.
                    Object[] boundViews = AppViewDataBinding.mapBindings(view, 2, null, BottomAdsBinding.viewIdMap);
                    MaterialCardView cardView = (MaterialCardView)boundViews[0];
                    TextView textView = (TextView)boundViews[1];
                    BottomAdsBinding bottomAdsBinding = new BottomAdsBinding(view, cardView);
                    // All dirty bits are set so the first requestRebind() call rebinds every expression.
                    bottomAdsBinding.dirtyFlags = 0xFFFFFFFFFFFFFFFFL;
                    bottomAdsBinding.cardView.setTag(null);
                    // Stores the binding on the root view under R.id.dataBinding so it can later
                    // be found from the view; requestRebind runs only after this, with all dirty
                    // flags already set.
                    view.setTag(R.id.dataBinding, bottomAdsBinding);
                    bottomAdsBinding.requestRebind();
                    return bottomAdsBinding;
                }
                throw new IllegalArgumentException("The tag for bottom_ads is invalid. Received: " + tag);
            }
            case 6: {
                if("layout/dialog_buttons_0".equals(tag)) {
                    return new DialogButtonsBinding(view);
                }
                throw new IllegalArgumentException("The tag for dialog_buttons is invalid. Received: " + tag);
            }
            case 7: {
                if("layout/dialog_slider_single_0".equals(tag)) {
                    return new SliderDialogBinding(view);
                }
                throw new IllegalArgumentException("The tag for dialog_slider_single is invalid. Received: " + tag);
            }
            case 8: {
                if("layout/layout_toolbar_0".equals(tag)) {
                    // Same steps as bottom_ads: gather 2 views, mark everything dirty, clear the
                    // tag, attach the binding and run requestRebind().
                    Object[] toolbarViews = AppViewDataBinding.mapBindings(view, 2, null, ToolbarBinding.viewIdMap);
                    AppBarLayout appBarLayout = (AppBarLayout)toolbarViews[0];
                    MaterialToolbar materialToolbar = (MaterialToolbar)toolbarViews[1];
                    // Index 0 of the mapped views is the app bar and index 1 is the toolbar, which
                    // matches the order of the constructor's arguments.
                    ToolbarBinding toolbarBinding = new ToolbarBinding(view, appBarLayout, materialToolbar);
                    toolbarBinding.dirtyFlags = 0xFFFFFFFFFFFFFFFFL;
                    toolbarBinding.appBarLayout.setTag(null);
                    view.setTag(R.id.dataBinding, toolbarBinding);
                    toolbarBinding.requestRebind();
                    return toolbarBinding;
                }
                throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
            }
            // Any index outside 1 to 8 returns null, and the static table stores no such index.
            default: {
                return null;
            }
        }
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // An empty array returns null before the table is consulted.
        if(views.length == 0) {
            return null;
        }
        int bindingIndex = DataBinderMapperImpl.layoutIds.get(layoutId);
        if(bindingIndex <= 0) {
            return null;
        }
        // Only the first view's tag is checked: for a known layout a missing tag throws, and a tag
        // that is present still ends in null, since no multi-root layout is handled here.
        Object tag = views[0].getTag();
        if(tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        // Every tag lookup returns 0, the same value the table gives for an unknown layout.
        return 0;
    }

    @Override
    public final String convertBrIdToString(int id) {
        // No binding variable id is turned into a name; every id yields null.
        return null;
    }
}
