/*
 * Sets up the screen for picking apps. bindContent prepares the toolbar and a vertical list and
 * restores the select-all switch from the "select_all" setting before attaching its listener. It
 * then starts LoadAppsLambda as a coroutine with the binding and this activity, and loads a bottom
 * ad. bindContent returns without waiting for that coroutine, and the adapter field is not
 * assigned anywhere in this class.
 */
package com.ralnezo.flashlightalert.ui.activities;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.activity.BaseActivity;
import app.notification.LoadAppsLambda;
import callbacks.SelectAllChangeListener;
import app.selectapps.AppListAdapter;
import app.selectapps.AppSettings;
import app.databinding.BottomAdsBindingBase;
import app.databinding.NotificationAppsBindingBase;

import com.ralnezo.flashlightalert.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.materialswitch.MaterialSwitch;

import helpers.PermissionHelper;

public final class NotificationActivity extends BaseActivity {
    public NotificationActivity() {
        super(R.layout.activity_notification);
    }

    public static final int NO_FLAGS;

    public AppListAdapter adapter;

    @Override
    public final void bindContent(final ViewDataBinding binding) {
        final NotificationAppsBindingBase b = (NotificationAppsBindingBase) binding;
        final MaterialToolbar toolbar;
        toolbar = b.layoutToolbar.toolbar;
        setTitle(this.getString(R.string.select_app));
        this.setupToolbar(toolbar);

        LinearLayoutManager layoutManager;
        // Orientation 1 is LinearLayoutManager.VERTICAL and false keeps the order unreversed, so
        // items run top to bottom.
        layoutManager = new LinearLayoutManager(this, 1, false);
        b.appList.setLayoutManager(layoutManager);

        final AppSettings prefs;
        prefs = this.appPref;
        Intrinsics.checkNotNull(prefs);
        final boolean isChecked;
        isChecked = prefs.getBoolean("select_all");
        final MaterialSwitch selectAllSwitch = b.selectAllSwitch;
        // The saved state is applied before the listener is attached, so restoring it does not
        // trigger SelectAllChangeListener.
        selectAllSwitch.setChecked(isChecked);
        selectAllSwitch.setOnCheckedChangeListener(new SelectAllChangeListener(this, 0));

        // Launched with the default start mode and an empty extra context, so it runs in the
        // returned scope's own context and bindContent does not wait for it.
        BuildersKt.launch(PermissionHelper.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadAppsLambda(b, this));

        final BottomAdsBindingBase bottomAdsBinding;
        bottomAdsBinding = b.bottomAds;
        adbanner.AdCardLoader.loadAd("ca-app-pub-0000000000000000/0000000004", adbanner.AdSize.ADAPTIVE, bottomAdsBinding.cardView);
        bottomAdsBinding.cardView.setRadius(0.0f);
    }

    static {
        // NO_FLAGS is set to zero in this static block when the class is loaded.
        NO_FLAGS = 0;
    }
}
