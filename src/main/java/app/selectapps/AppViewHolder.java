/*
 * Keeps the name label, icon and checkbox of one inflated app row so the adapter can bind them
 * without further lookups; findViewById runs once per created holder.
 */
package app.selectapps;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnezo.flashlightalert.R;

import androidx.recyclerview.widget.RecyclerView;

public final class AppViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameView;
    public final ImageView iconView;
    public final CheckBox checkBox;

    public AppViewHolder(View view) {
        super(view);
        this.nameView = view.findViewById(R.id.app_name);
        this.iconView = view.findViewById(R.id.app_icon);
        this.checkBox = view.findViewById(R.id.app_checkbox);
    }
}
