/*
 * Feeds a list of AppInfo rows to a RecyclerView. onCreateViewHolder inflates one row layout into
 * an AppViewHolder, and onBindViewHolder fills it from the entry at that position and attaches
 * listeners. The apps list is shared with AppCheckListener, which writes checkbox changes back
 * into it. The listener also saves those changes through the store fetched once in the
 * constructor.
 */
package app.selectapps;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnezo.flashlightalert.R;
import com.ralnezo.flashlightalert.ui.activities.NotificationActivity;
import com.bumptech.glide.Glide;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import listeners.ClickHandler;

public final class AppListAdapter extends RecyclerView.Adapter {
    public final ArrayList apps;
    public final SelectedAppsStore store;

    public AppListAdapter(NotificationActivity context, ArrayList arrayList) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.apps = arrayList;
        SelectedAppsStore selectedAppsStore = SelectedAppsStore.Companion.getInstance(context);
        this.store = selectedAppsStore;
    }

    @Override
    public final int getItemCount() {
        return this.apps.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder itemHolder, int i) {
        AppViewHolder appViewHolder = (AppViewHolder) itemHolder;
        AppInfo appInfo = (AppInfo) this.apps.get(i);
        ImageView iconView = appViewHolder.iconView;
        Intrinsics.checkNotNullParameter(iconView, "<this>");
        // Glide loads the Drawable into the icon view asynchronously, tied to the lifecycle of the
        // view's context.
        Glide.with(iconView.getContext()).load(appInfo.appIcon).into(iconView);
        appViewHolder.nameView.setText(appInfo.appName);
        appViewHolder.checkBox.setChecked(appInfo.isSelected);
        appViewHolder.itemView.setOnClickListener(new ClickHandler(3, appViewHolder));
        // A new listener is made on each bind; it looks up its row from the holder's position when
        // toggled rather than keeping i.
        appViewHolder.checkBox.setOnCheckedChangeListener(new AppCheckListener(this, appViewHolder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_custom_list_of_apps, viewGroup, false);
        Intrinsics.checkNotNull(viewInflate);

        return new AppViewHolder(viewInflate);
    }
}
