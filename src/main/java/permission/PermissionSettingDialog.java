/*
 * Dialog fragment that tells the user which permissions still need granting and offers to open the
 * app's settings page. The constructor registers an activity-result launcher and a lazily built
 * map from permission name to display label. onViewCreated filters the permission names passed in
 * the arguments, turns them into labels, and fills the title, message and two buttons.
 * DialogClickListener either dismisses the dialog or starts the settings screen through
 * resultLauncher. onDismiss reports returnedFromSettings to the static PermissionHelper.callback
 * and then clears it.
 */
package permission;

import android.app.Activity;
import android.content.Intent;
import android.content.DialogInterface;
import android.os.BaseBundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.LazyValueSupplier;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;

import callbacks.ResultCallback;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.button.MaterialButton;

import dialogs.BaseDialogFragment;

import kotlin.jvm.functions.Function1;

import helper.PermissionHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class PermissionSettingDialog extends BaseDialogFragment {

    public static final int REQUEST_CODE = 0;

    /**
     * Registered in the constructor because the activity-result API requires registration before
     * the fragment is created; DialogClickListener launches it.
     */
    public final ActivityResultLauncher<Intent> resultLauncher;

    /**
     * Built on first getValue; names missing from the map are shown as raw permission strings.
     */
    public final Lazy permissionLabels;

    /**
     * Null until onViewCreated reads the arguments; the checks below throw
     * UninitializedPropertyAccessException while it is still null.
     */
    public List permissions;

    public ArrayList permissionNames;

    /**
     * Passed to PermissionHelper.callback when the dialog is dismissed.
     */
    public boolean returnedFromSettings;


    public PermissionSettingDialog() {
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        this.resultLauncher = this.registerForActivityResult(contract, new ResultCallback(3, this));
        this.permissionLabels = LazyKt.lazy(new LazyValueSupplier(6, this));
    }

    @Override public final void onViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");

        BaseBundle it = this.getArguments();

        // With no arguments nothing is filtered, and if permissions was never set the check below
        // throws.
        if (it != null) {
            String[] unchecked = it.getStringArray("perm_const_1");
            Intrinsics.checkNotNull(unchecked);
            Sequence requested = ArraysKt.asSequence(unchecked);
            // Keep permissions declared in the manifest that pass the helper check.
            permissions = SequencesKt.toList(
                    SequencesKt.filter(
                        SequencesKt.filter(
                                requested,
                            new PermissionPredicate(this, 0)),
                        new PermissionPredicate(this, 1)));
            // Nothing is left to explain, so the dialog closes itself and skips building the
            // views.
            if (permissions.isEmpty()) {
                dismiss();
                Log.e("PermissionSettingDialog", "onViewCreated: requested permission is empty");
                return;
            }
            List permissions = this.permissions;
            if (permissions == null) {
                Intrinsics.throwUninitializedPropertyAccessException("permissions");
                throw null;
            }

            // Each permission maps to its label from permissionLabels, falling back to the raw
            // name, in the order of the filtered list.
            ArrayList typedPermissions = new ArrayList(permissions.size());
            for (Object item : permissions){
                String typedItem = (String)item;
                String label = (String)((Map)permissionLabels.getValue()).get(typedItem);
                typedPermissions.add(label != null ? label : typedItem);
            }
            permissionNames = typedPermissions;
        }

        List permissions = this.permissions;
        if (permissions == null) {
            Intrinsics.throwUninitializedPropertyAccessException("permissions");
            throw null;
        }
        int permissionCount = permissions.size();
        Pair permissionText;
        // More than one permission uses the multi title and a comma-separated message: labels
        // Phone and Camera give "Phone, Camera", and limit -1 means joinToString never truncates.
        // With exactly one permission, its label fills both the title and the message.
        if (permissionCount > 1) {
            String multiTitle = this.getString(com.ralnezo.flashlightalert.R.string.permission_title_multi);
            ArrayList names = this.permissionNames;
            if (names == null) {
                Intrinsics.throwUninitializedPropertyAccessException("permissionName");
                throw null;
            }
            permissionText = new Pair(
                    multiTitle,
                    getString(
                            com.ralnezo.flashlightalert.R.string.permissions_msg_multi,
                            new Object[]{CollectionsKt.joinToString(names, ", ",
                                    "", "", -1, "...", null)}));
        } else {
            ArrayList names = this.permissionNames;
            if (names == null) {
                Intrinsics.throwUninitializedPropertyAccessException("permissionName");
                throw null;
            }
            // A single-permission view needs at least one name; an empty list throws here rather
            // than showing blank text.
            if (names.isEmpty()) {
                throw new NoSuchElementException("List is empty.");
            }
            String singleTitle = requireContext().getResources().getString(com.ralnezo.flashlightalert.R.string.permission_title,
                    new Object[]{names.get(0)});
            ArrayList messageNames = this.permissionNames;
            if (messageNames == null) {
                Intrinsics.throwUninitializedPropertyAccessException("permissionName");
                throw null;
            }
            if (messageNames.isEmpty()) {
                throw new NoSuchElementException("List is empty.");
            }
            permissionText = new Pair(
                    singleTitle,
                    getString(
                            com.ralnezo.flashlightalert.R.string.permissions_msg,
                            new Object[]{messageNames.get(0)}));
        }

        String title = (String)permissionText.getFirst();
        CharSequence message2 = (CharSequence)permissionText.getSecond();
        ((TextView)view.findViewById(com.ralnezo.flashlightalert.R.id.tvPermissionTitle)).setText(title);
        ((TextView)view.findViewById(com.ralnezo.flashlightalert.R.id.tvPermissionMsg)).setText(message2);
        ((MaterialButton)view.findViewById(com.ralnezo.flashlightalert.R.id.btnLater)).setOnClickListener(new DialogClickListener(this, 0));
        ((MaterialButton)view.findViewById(com.ralnezo.flashlightalert.R.id.btnGoToSettings)).setOnClickListener(new DialogClickListener(this, 1));
    }

    @Override public final void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        Activity activity = this.requireActivity();
        boolean returnedFromSettings = this.returnedFromSettings;
        // The static callback is read, invoked and then cleared, so it fires at most once per
        // dismissal and is not kept for a later dialog.
        Function1 callback = PermissionHelper.callback;
        if (callback != null) {
            callback.invoke(returnedFromSettings);
        }
        activity.setRequestedOrientation(2);
        PermissionHelper.callback = null;
        super.onDismiss(dialog);
    }

    @Override public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching, since the fragment adds the returned view to the container
        // itself.
        return inflater.inflate(com.ralnezo.flashlightalert.R.layout.dialog_permisson, container, false);
    }
}
