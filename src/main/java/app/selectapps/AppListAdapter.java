package app.selectapps;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cache.CacheStrategies;
import cache.CacheStrategy;

import com.ralnezo.flashlightalert.R;
import com.ralnezo.flashlightalert.ui.activities.NotificationActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.internal.ads.j91;

import java.util.ArrayList;

import listeners.ClickHandler;

import recycler.ItemAdapter;
import recycler.ItemHolder;

import request.BaseRequestOptions;
import request.RequestOptions;

import scaling.CropTransformation;
import scaling.FitTransformation;
import scaling.IconTransformation;
import scaling.InsideTransformation;
import scaling.ScaleMode;
import scaling.ScaleModes;

import target.ImageTarget;

import threading.ThreadChecks;

/**
 * Binds AppInfo rows. The list is used as given, not copied, so changes to it need a matching
 * notify on this adapter.
 */
public final class AppListAdapter extends ItemAdapter {
    public final ArrayList apps;
    public final SelectedAppsStore store;

    public AppListAdapter(NotificationActivity context, ArrayList arrayList) {
        j91.e(context, "context");
        this.apps = arrayList;
        // The store is shared per process through its instance factory, so every adapter writes to
        // the same preferences.
        SelectedAppsStore selectedAppsStore = SelectedAppsStore.DEFAULT_MARKER.getInstance(context);
        this.store = selectedAppsStore;
    }

    @Override
    public final int getItemCount() {
        return this.apps.size();
    }

    @Override
    public final void onBindViewHolder(ItemHolder itemHolder, int i) {
        AppViewHolder appViewHolder = (AppViewHolder) itemHolder;
        AppInfo appInfo = (AppInfo) this.apps.get(i);
        ImageView iconView = appViewHolder.iconView;
        j91.e(iconView, "<this>");
        RequestManager requestManager = Glide.d(iconView.getContext());
        requestManager.getClass();
        // Icons are already-loaded Drawables, passed to the image loader so they get its
        // transformations and caching.
        RequestBuilder iconRequest = new RequestBuilder(requestManager.l, requestManager, Drawable.class, requestManager.m).v(appInfo.appIcon);
        CacheStrategy cacheStrategy = CacheStrategies.DEFAULT;
        BaseRequestOptions cachedRequest = iconRequest.r((RequestOptions) new RequestOptions().d(cacheStrategy));
        cachedRequest.getClass();
        ScaleMode cropMode = ScaleModes.CROP;
        RequestBuilder request = (RequestBuilder) cachedRequest.g(cropMode, new IconTransformation());
        request.getClass();
        ThreadChecks.assertMainThread();
        // Adds a scaling transformation matching the ImageView's scale type.
        BaseRequestOptions options = request;
        // The scale-type transform is added only when the request has no transformation of its own
        // yet and allows one; clones leave the base request unchanged.
        if (!BaseRequestOptions.f(request.l, 2048) && request.y && iconView.getScaleType() != null) {
            switch (iconView.getScaleType()) {
                case CENTER_CROP:
                    options = request.clone().g(cropMode, new CropTransformation());
                    break;
                case CENTER_INSIDE:
                    options = request.clone().g(ScaleModes.INSIDE, new InsideTransformation());
                    options.J = true;
                    break;
                case FIT_CENTER:
                case FIT_START:
                case FIT_END:
                    options = request.clone().g(ScaleModes.FIT, new FitTransformation());
                    options.J = true;
                    break;
                case FIT_XY:
                    options = request.clone().g(ScaleModes.INSIDE, new InsideTransformation());
                    options.J = true;
                    break;
                default:
                    break;
            }
        }
        request.O.c.getClass();
        Class transcodeClass = request.N;
        ImageTarget imageTarget;
        // Bitmap requests and Drawable requests need different target kinds; any other transcode
        // class cannot be shown in an ImageView.
        if (Bitmap.class.equals(transcodeClass)) {
            imageTarget = new ImageTarget(iconView, 0);
        } else {
            if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                throw new IllegalArgumentException("Unhandled class: " + transcodeClass + ", try .as*(Class).transcode(ResourceTranscoder)");
            }
            imageTarget = new ImageTarget(iconView, 1);
        }
        request.u(imageTarget, options);
        appViewHolder.nameView.setText(appInfo.appName);
        // The checked state is set before the new listener is attached, so a recycled row's old
        // listener sees this change and writes it under the previous row's data.
        appViewHolder.checkBox.setChecked(appInfo.isSelected);
        appViewHolder.itemView.setOnClickListener(new ClickHandler(3, appViewHolder));
        // A fresh listener on each bind captures this holder, and its position is resolved only
        // when the box is toggled.
        appViewHolder.checkBox.setOnCheckedChangeListener(new AppCheckListener(this, appViewHolder));
    }

    @Override
    public final ItemHolder onCreateViewHolder(RecyclerView viewGroup) {
        j91.e(viewGroup, "viewGroup");
        View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_custom_list_of_apps, viewGroup, false);
        j91.c(viewInflate);

        return new AppViewHolder(viewInflate);
    }
}
