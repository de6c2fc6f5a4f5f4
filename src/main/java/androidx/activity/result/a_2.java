/*
 * Turns Parcel data back into objects for thirty kinds of value, chosen by the int given to the
 * constructor. Kinds 0 to 28 each have their own case, and every other number falls to the default
 * case, which builds a Scope. createFromParcel and newArray switch on that same final number, so
 * one instance always deals with one type. Kinds 0 to 7 read a fixed positional sequence or hand
 * the whole parcel to a constructor. The rest share one loop: bound it by F's result, read one int
 * header per field, branch on its low sixteen bits, pass unmatched headers to E, then call n
 * before building the object.
 */
package androidx.activity.result;

import android.content.Intent;
import android.content.IntentSender;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.versionedparcelable.ParcelImpl;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.internal.ads.js;

import client.ErrorParcel;
import client.FlagsParcel;
import client.InfoParcel;
import client.IntPairParcel;
import client.IntValueParcel;
import client.QueryParcel;
import client.RequestParcel;
import client.ResultParcel;
import client.SingleIntParcel;
import client.SpecParcel;
import client.StatusParcel;
import client.StringPairParcel;

import common.NamedIntParcel;

import identity.LabeledIntParcel;
import identity.TwoStringParcel;

import java.util.ArrayList;

import layout.GridState;
import layout.LinearState;
import layout.SpanItem;

import options.BinderOptions;
import options.DualBinderOptions;

import overlay.LaunchInfoParcel;

import settings.SettingsParcel;

import view.IndexSavedState;

import widget.FlagSavedState;

/** Parcelable creator shared by several types; {@link #a} selects which type is created. */
public final class a_2 implements Parcelable.Creator {
    /**
     * Set once in the constructor and never changed, so createFromParcel and newArray always agree
     * on the type for a given instance. Values 0 to 28 select a dedicated case in both methods.
     * Any other int, negative ones included, selects the Scope case.
     */
    public final int a;

    /**
     * No range check happens here. An out-of-range kind is not rejected and silently yields Scope
     * objects and Scope arrays.
     */
    public a_2(int kind) {
        this.a = kind;
    }

    /**
     * Positional cases 1 to 6 read values in a fixed order with no field markers, so their read
     * order must match the writing side exactly; one swapped or missing read shifts every later
     * value. Tagged cases (8 onward and default) do not depend on field order: each header is
     * matched wherever it appears. A repeated id overwrites the earlier value. An absent id leaves
     * the local at its initial 0, false, 0.0f or null.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.a) {
            case 0:
                // Nothing is read here; the parcel is passed as is to the ActivityResult
                // constructor.
                return new ActivityResult(parcel);
            case 1: {
                // Throws when the parcel argument is null, before anything is read.
                Intrinsics.checkNotNullParameter(parcel, "inParcel");
                Parcelable parcelable = parcel.readParcelable(IntentSender.class.getClassLoader());
                // The IntentSender is required, so a null read here throws. The fill-in Intent
                // read next may be null and is passed on unchanged. Each Parcelable is read with
                // its own class's loader.
                Intrinsics.checkNotNull(parcelable);
                IntentSender sender = (IntentSender) parcelable;
                Intent fillInIntent = (Intent) parcel.readParcelable(Intent.class.getClassLoader());
                // Two raw ints follow the intents, mask first and then values. Swapping them on
                // either side would silently exchange the two flag sets, because nothing in the
                // stream labels them.
                int flagsMask = parcel.readInt();
                int flagsValues = parcel.readInt();
                return new IntentSenderRequest(sender, fillInIntent, flagsMask, flagsValues);
            }
            case 2: {
                // The FlagSavedState constructor receives the parcel first, so whatever it
                // consumes precedes the flag byte in the stream.
                FlagSavedState flagState = new FlagSavedState(parcel);
                // Any nonzero byte counts as true; a byte of 2, for example, gives true. This
                // differs from the int-encoded booleans of cases 4 to 6, where only exactly 1 is
                // true.
                flagState.flag = parcel.readByte() != 0;
                return flagState;
            }
            case 3: {
                // As in case 2, the constructor reads from the parcel before the trailing int
                // index is taken, so the index must be written last.
                IndexSavedState indexState = new IndexSavedState(parcel);
                indexState.index = parcel.readInt();
                return indexState;
            }
            case 4: {
                // Three ints in fixed order: position, offset, then a boolean stored as an int.
                LinearState linearState = new LinearState();
                linearState.position = parcel.readInt();
                linearState.offset = parcel.readInt();
                // Only exactly 1 means true; 0, 2 or -1 all give false.
                linearState.fromEnd = parcel.readInt() == 1;
                return linearState;
            }
            case 5: {
                SpanItem item = new SpanItem();
                item.position = parcel.readInt();
                item.gapDir = parcel.readInt();
                item.hasGapAfter = parcel.readInt() == 1;
                // Zero or a negative count skips the array entirely, so gapPerSpan keeps whatever
                // the SpanItem constructor left there. A positive count such as 3 allocates int[3]
                // and fills it.
                int gapCount = parcel.readInt();
                if (gapCount > 0) {
                    int[] gaps = new int[gapCount];
                    item.gapPerSpan = gaps;
                    // Parcel.readIntArray reads a length stored in front of the array and throws
                    // if it differs from the given array's length. The count read just before must
                    // therefore match the array that follows.
                    parcel.readIntArray(gaps);
                }
                return item;
            }
            case 6: {
                // Stream layout: two anchor ints, a sized offsets array, a sized lookup array,
                // three int-encoded booleans, then a list of SpanItem.
                GridState gridState = new GridState();
                gridState.anchorPosition = parcel.readInt();
                gridState.visibleAnchorPosition = parcel.readInt();
                int offsetsSize = parcel.readInt();
                // The size is stored on the state even when it is zero or negative. The array
                // itself is only allocated and read for a positive size, so a size of 0 leaves
                // offsets unassigned here.
                gridState.offsetsSize = offsetsSize;
                if (offsetsSize > 0) {
                    int[] offsets = new int[offsetsSize];
                    gridState.offsets = offsets;
                    parcel.readIntArray(offsets);
                }
                int lookupSize = parcel.readInt();
                // The lookup size and array follow the same rule as the offsets, and are read only
                // after the offsets array, if any, has been consumed.
                gridState.lookupSize = lookupSize;
                if (lookupSize > 0) {
                    int[] lookup = new int[lookupSize];
                    gridState.lookup = lookup;
                    parcel.readIntArray(lookup);
                }
                gridState.reverseLayout = parcel.readInt() == 1;
                gridState.fromEnd = parcel.readInt() == 1;
                gridState.lastLayoutRtl = parcel.readInt() == 1;
                // readArrayList gets SpanItem's class loader so list elements stored as SpanItem
                // parcelables can be resolved. The list comes last, after all fixed ints.
                gridState.spanItems = parcel.readArrayList(SpanItem.class.getClassLoader());
                return gridState;
            }
            case 7:
                // Like case 0, the parcel goes unchanged to the ParcelImpl constructor.
                return new ParcelImpl(parcel);
            case 8: {
                // F's result bounds the loop: fields are taken while the parcel position is below
                // it.
                int end = androidx.databinding.a_2.F(parcel);
                boolean enabled = false;
                IBinder binder = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Casting the header to char keeps only its low sixteen bits, which serve as
                    // the field id. For example, a header of 0x00040002 gives id 2. The full
                    // header, not just the id, is still passed to each reader call.
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        enabled = androidx.databinding.a_2.y(parcel, header);
                    } else if (fieldId != 2) {
                        // Ids other than 1 and 2 are handed to E with their header instead of
                        // being assigned to any local.
                        androidx.databinding.a_2.E(parcel, header);
                    } else {
                        binder = androidx.databinding.a_2.z(parcel, header);
                    }
                }
                // Every tagged case calls n with the same bound after its loop and before building
                // the result.
                androidx.databinding.a_2.n(parcel, end);
                // Missing fields leave enabled false and binder null in the result.
                return new BinderOptions(enabled, binder);
            }
            case 9: {
                // Same tagged loop as case 8, with a third id. Ids 2 and 3 are both binders, so
                // exchanging their ids on the writing side would swap the two listeners without
                // any error.
                int end = androidx.databinding.a_2.F(parcel);
                boolean enabled = false;
                IBinder eventListener = null;
                IBinder delayedListener = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        enabled = androidx.databinding.a_2.y(parcel, header);
                    } else if (fieldId == 2) {
                        eventListener = androidx.databinding.a_2.z(parcel, header);
                    } else if (fieldId != 3) {
                        androidx.databinding.a_2.E(parcel, header);
                    } else {
                        delayedListener = androidx.databinding.a_2.z(parcel, header);
                    }
                }
                androidx.databinding.a_2.n(parcel, end);
                return new DualBinderOptions(enabled, eventListener, delayedListener);
            }
            case 10: {
                int end = androidx.databinding.a_2.F(parcel);
                // Ids 1 and 2 each hold a string. Case 26 decodes the identical layout into
                // TwoStringParcel.
                String key = null;
                String value = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        key = androidx.databinding.a_2.j(parcel, header);
                    } else if (fieldId != 2) {
                        androidx.databinding.a_2.E(parcel, header);
                    } else {
                        value = androidx.databinding.a_2.j(parcel, header);
                    }
                }
                androidx.databinding.a_2.n(parcel, end);
                return new StringPairParcel(key, value);
            }
            case 11: {
                int end = androidx.databinding.a_2.F(parcel);
                int value = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Only id 2 is read; id 1 and any other id go to E. The int therefore stays 0
                    // when id 2 is absent. Case 21 has the same layout.
                    if (((char) header) != 2) {
                        androidx.databinding.a_2.E(parcel, header);
                    } else {
                        value = androidx.databinding.a_2.A(parcel, header);
                    }
                }
                androidx.databinding.a_2.n(parcel, end);
                return new SingleIntParcel(value);
            }
            case 12: {
                int end = androidx.databinding.a_2.F(parcel);
                int code = 0;
                int subCode = 0;
                String message = null;
                // Each field defaults on its own. A parcel holding only id 3 yields code 0,
                // subCode 0 and the message.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        code = androidx.databinding.a_2.A(parcel, header);
                    } else if (fieldId == 2) {
                        subCode = androidx.databinding.a_2.A(parcel, header);
                    } else if (fieldId != 3) {
                        androidx.databinding.a_2.E(parcel, header);
                    } else {
                        message = androidx.databinding.a_2.j(parcel, header);
                    }
                }
                androidx.databinding.a_2.n(parcel, end);
                return new StatusParcel(code, subCode, message);
            }
            case 13: {
                int end = androidx.databinding.a_2.F(parcel);
                String message = null;
                ErrorParcel cause = null;
                String domain = null;
                IBinder binder = null;
                int code = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        code = androidx.databinding.a_2.A(parcel, header);
                    } else if (fieldId == 2) {
                        message = androidx.databinding.a_2.j(parcel, header);
                    } else if (fieldId == 3) {
                        domain = androidx.databinding.a_2.j(parcel, header);
                    } else if (fieldId == 4) {
                        // Id 4 holds another ErrorParcel decoded through ErrorParcel.CREATOR, so
                        // one error can carry another as its cause.
                        cause = (ErrorParcel) androidx.databinding.a_2.i(parcel, header, ErrorParcel.CREATOR);
                    } else if (fieldId != 5) {
                        androidx.databinding.a_2.E(parcel, header);
                    } else {
                        binder = androidx.databinding.a_2.z(parcel, header);
                    }
                }
                androidx.databinding.a_2.n(parcel, end);
                // The constructor takes code, message, domain, cause, binder, which is the id
                // order 1 to 5. The arguments are positional, so the switch and the argument list
                // have to change together.
                return new ErrorParcel(code, message, domain, cause, binder);
            }
            case 14: {
                int end = androidx.databinding.a_2.F(parcel);
                int major = 0;
                int minor = 0;
                // Two ints, ids 1 and 2; the same skeleton as cases 24 and 27, but without a
                // string.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        major = androidx.databinding.a_2.A(parcel, header);
                    } else if (fieldId != 2) {
                        androidx.databinding.a_2.E(parcel, header);
                    } else {
                        minor = androidx.databinding.a_2.A(parcel, header);
                    }
                }
                androidx.databinding.a_2.n(parcel, end);
                return new IntPairParcel(major, minor);
            }
            case 15: {
                int end = androidx.databinding.a_2.F(parcel);
                String query = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Only id 15 carries the string; every lower id goes to E. A writer using id 1
                    // would therefore produce a QueryParcel with a null query.
                    if (((char) header) != 15) {
                        androidx.databinding.a_2.E(parcel, header);
                    } else {
                        query = androidx.databinding.a_2.j(parcel, header);
                    }
                }
                androidx.databinding.a_2.n(parcel, end);
                return new QueryParcel(query);
            }
            case 16: {
                int end = androidx.databinding.a_2.F(parcel);
                boolean startMuted = false;
                boolean customControls = false;
                boolean clickToExpand = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    // Ids start at 2; id 1, if present, goes to E. Each flag is false unless its
                    // id appears.
                    if (fieldId == 2) {
                        startMuted = androidx.databinding.a_2.y(parcel, header);
                    } else if (fieldId == 3) {
                        customControls = androidx.databinding.a_2.y(parcel, header);
                    } else if (fieldId != 4) {
                        androidx.databinding.a_2.E(parcel, header);
                    } else {
                        clickToExpand = androidx.databinding.a_2.y(parcel, header);
                    }
                }
                androidx.databinding.a_2.n(parcel, end);
                return new FlagsParcel(startMuted, customControls, clickToExpand);
            }
            case 17: {
                int end = androidx.databinding.a_2.F(parcel);
                int version = 0;
                long time = 0;
                Bundle extras = null;
                int category = 0;
                ArrayList tags = null;
                boolean testMode = false;
                int option = 0;
                boolean manual = false;
                String id = null;
                QueryParcel query = null;
                Location location = null;
                String url = null;
                Bundle networkExtras = null;
                Bundle customExtras = null;
                ArrayList exclusions = null;
                String agent = null;
                String packageName = null;
                boolean familyMode = false;
                StringPairParcel pair = null;
                int flags = 0;
                String rating = null;
                ArrayList urls = null;
                int timeout = 0;
                String token = null;
                int sequence = 0;
                // Ids 1 to 25 each map to one local. Id 2 is a long; ids 3, 13 and 14 are Bundles;
                // ids 5, 15 and 22 are lists; ids 10, 11 and 19 are nested Parcelables read
                // through their CREATOR. The rest are ints, booleans or strings.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            version = androidx.databinding.a_2.A(parcel, header);
                            break;
                        case 2:
                            time = androidx.databinding.a_2.B(parcel, header);
                            break;
                        case 3:
                            extras = androidx.databinding.a_2.e(parcel, header);
                            break;
                        case 4:
                            category = androidx.databinding.a_2.A(parcel, header);
                            break;
                        case 5:
                            tags = androidx.databinding.a_2.l(parcel, header);
                            break;
                        case 6:
                            testMode = androidx.databinding.a_2.y(parcel, header);
                            break;
                        case 7:
                            option = androidx.databinding.a_2.A(parcel, header);
                            break;
                        case 8:
                            manual = androidx.databinding.a_2.y(parcel, header);
                            break;
                        case 9:
                            id = androidx.databinding.a_2.j(parcel, header);
                            break;
                        case 10:
                            // The nested QueryParcel is the same type that case 15 builds. Its own
                            // fields sit inside this one field of the outer request.
                            query = (QueryParcel) androidx.databinding.a_2.i(parcel, header, QueryParcel.CREATOR);
                            break;
                        case 11:
                            location = (Location) androidx.databinding.a_2.i(parcel, header, Location.CREATOR);
                            break;
                        case 12:
                            url = androidx.databinding.a_2.j(parcel, header);
                            break;
                        case 13:
                            networkExtras = androidx.databinding.a_2.e(parcel, header);
                            break;
                        case 14:
                            customExtras = androidx.databinding.a_2.e(parcel, header);
                            break;
                        case 15:
                            exclusions = androidx.databinding.a_2.l(parcel, header);
                            break;
                        case 16:
                            agent = androidx.databinding.a_2.j(parcel, header);
                            break;
                        case 17:
                            packageName = androidx.databinding.a_2.j(parcel, header);
                            break;
                        case 18:
                            familyMode = androidx.databinding.a_2.y(parcel, header);
                            break;
                        case 19:
                            pair = (StringPairParcel) androidx.databinding.a_2.i(parcel, header, StringPairParcel.CREATOR);
                            break;
                        case 20:
                            flags = androidx.databinding.a_2.A(parcel, header);
                            break;
                        case 21:
                            rating = androidx.databinding.a_2.j(parcel, header);
                            break;
                        case 22:
                            urls = androidx.databinding.a_2.l(parcel, header);
                            break;
                        case 23:
                            timeout = androidx.databinding.a_2.A(parcel, header);
                            break;
                        case 24:
                            token = androidx.databinding.a_2.j(parcel, header);
                            break;
                        case 25:
                            sequence = androidx.databinding.a_2.A(parcel, header);
                            break;
                        default:
                            androidx.databinding.a_2.E(parcel, header);
                            break;
                    }
                }
                androidx.databinding.a_2.n(parcel, end);
                // All 25 values go to the constructor by position, in ascending id order. The
                // argument list and the switch must be changed together.
                return new RequestParcel(version, time, extras, category, tags, testMode, option, manual, id, query, location, url, networkExtras, customExtras, exclusions, agent, packageName, familyMode, pair, flags, rating, urls, timeout, token, sequence);
            }
            case 18: {
                int end = androidx.databinding.a_2.F(parcel);
                String label = null;
                SpecParcel[] children = null;
                int height = 0;
                int heightPx = 0;
                boolean nativeMode = false;
                int width = 0;
                int widthPx = 0;
                boolean fluid = false;
                boolean fullWidth = false;
                boolean rewarded = false;
                boolean inlineAdaptive = false;
                boolean fullScreen = false;
                boolean appOpen = false;
                boolean interstitial = false;
                boolean splash = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Ids run from 2 to 16, and id 1 goes to E. Most entries are booleans or ints.
                    // The other two are the string from id 2 and the child array from id 8.
                    switch ((char) header) {
                        case 2:
                            label = androidx.databinding.a_2.j(parcel, header);
                            break;
                        case 3:
                            height = androidx.databinding.a_2.A(parcel, header);
                            break;
                        case 4:
                            heightPx = androidx.databinding.a_2.A(parcel, header);
                            break;
                        case 5:
                            nativeMode = androidx.databinding.a_2.y(parcel, header);
                            break;
                        case 6:
                            width = androidx.databinding.a_2.A(parcel, header);
                            break;
                        case 7:
                            widthPx = androidx.databinding.a_2.A(parcel, header);
                            break;
                        case 8:
                            // Id 8 is an array of SpecParcel decoded through m with
                            // SpecParcel.CREATOR, so a spec can hold child specs of its own type.
                            children = (SpecParcel[]) androidx.databinding.a_2.m(parcel, header, SpecParcel.CREATOR);
                            break;
                        case 9:
                            fluid = androidx.databinding.a_2.y(parcel, header);
                            break;
                        case 10:
                            fullWidth = androidx.databinding.a_2.y(parcel, header);
                            break;
                        case 11:
                            rewarded = androidx.databinding.a_2.y(parcel, header);
                            break;
                        case 12:
                            inlineAdaptive = androidx.databinding.a_2.y(parcel, header);
                            break;
                        case 13:
                            fullScreen = androidx.databinding.a_2.y(parcel, header);
                            break;
                        case 14:
                            appOpen = androidx.databinding.a_2.y(parcel, header);
                            break;
                        case 15:
                            interstitial = androidx.databinding.a_2.y(parcel, header);
                            break;
                        case 16:
                            splash = androidx.databinding.a_2.y(parcel, header);
                            break;
                        default:
                            androidx.databinding.a_2.E(parcel, header);
                            break;
                    }
                }
                androidx.databinding.a_2.n(parcel, end);
                // Arguments follow ascending id order, 2 to 16, fifteen values in all.
                return new SpecParcel(label, height, heightPx, nativeMode, width, widthPx, children, fluid, fullWidth, rewarded, inlineAdaptive, fullScreen, appOpen, interstitial, splash);
            }
            case 19: {
                int end = androidx.databinding.a_2.F(parcel);
                long time = 0;
                String label = null;
                int code = 0;
                int count = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        // Ids 1 and 2 are ints, 3 is a string and 4 is a long.
                        code = androidx.databinding.a_2.A(parcel, header);
                    } else if (fieldId == 2) {
                        count = androidx.databinding.a_2.A(parcel, header);
                    } else if (fieldId == 3) {
                        label = androidx.databinding.a_2.j(parcel, header);
                    } else if (fieldId != 4) {
                        androidx.databinding.a_2.E(parcel, header);
                    } else {
                        time = androidx.databinding.a_2.B(parcel, header);
                    }
                }
                androidx.databinding.a_2.n(parcel, end);
                // Constructor order is code, count, time, label, which is ids 1, 2, 4, 3. The long
                // from id 4 is passed before the string from id 3.
                return new InfoParcel(code, count, time, label);
            }
            case 20: {
                int end = androidx.databinding.a_2.F(parcel);
                long time = 0;
                String name = null;
                ErrorParcel error = null;
                Bundle extras = null;
                String origin = null;
                String source = null;
                String target = null;
                String detail = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Id 2 is a long, id 3 nests an ErrorParcel and id 4 is a Bundle. Strings fill
                    // id 1 and ids 5 to 8.
                    switch ((char) header) {
                        case 1:
                            name = androidx.databinding.a_2.j(parcel, header);
                            break;
                        case 2:
                            time = androidx.databinding.a_2.B(parcel, header);
                            break;
                        case 3:
                            error = (ErrorParcel) androidx.databinding.a_2.i(parcel, header, ErrorParcel.CREATOR);
                            break;
                        case 4:
                            extras = androidx.databinding.a_2.e(parcel, header);
                            break;
                        case 5:
                            origin = androidx.databinding.a_2.j(parcel, header);
                            break;
                        case 6:
                            source = androidx.databinding.a_2.j(parcel, header);
                            break;
                        case 7:
                            target = androidx.databinding.a_2.j(parcel, header);
                            break;
                        case 8:
                            detail = androidx.databinding.a_2.j(parcel, header);
                            break;
                        default:
                            androidx.databinding.a_2.E(parcel, header);
                            break;
                    }
                }
                androidx.databinding.a_2.n(parcel, end);
                // Arguments follow ascending id order 1 to 8.
                return new ResultParcel(name, time, error, extras, origin, source, target, detail);
            }
            case 21: {
                int end = androidx.databinding.a_2.F(parcel);
                int value = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Same layout as case 11: only id 2 is read, and the value defaults to 0.
                    if (((char) header) != 2) {
                        androidx.databinding.a_2.E(parcel, header);
                    } else {
                        value = androidx.databinding.a_2.A(parcel, header);
                    }
                }
                androidx.databinding.a_2.n(parcel, end);
                return new IntValueParcel(value);
            }
            case 22: {
                int end = androidx.databinding.a_2.F(parcel);
                String action = null;
                String url = null;
                String mimeType = null;
                String packageName = null;
                String component = null;
                String flags = null;
                String extras = null;
                Intent intent = null;
                IBinder listener = null;
                boolean customTabs = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Ids 2 to 8 are seven strings in a row, id 9 is a nested Intent, id 10 a
                    // binder and id 11 a boolean. Id 1 goes to E.
                    switch ((char) header) {
                        case 2:
                            action = androidx.databinding.a_2.j(parcel, header);
                            break;
                        case 3:
                            url = androidx.databinding.a_2.j(parcel, header);
                            break;
                        case 4:
                            mimeType = androidx.databinding.a_2.j(parcel, header);
                            break;
                        case 5:
                            packageName = androidx.databinding.a_2.j(parcel, header);
                            break;
                        case 6:
                            component = androidx.databinding.a_2.j(parcel, header);
                            break;
                        case 7:
                            flags = androidx.databinding.a_2.j(parcel, header);
                            break;
                        case 8:
                            extras = androidx.databinding.a_2.j(parcel, header);
                            break;
                        case 9:
                            intent = (Intent) androidx.databinding.a_2.i(parcel, header, Intent.CREATOR);
                            break;
                        case 10:
                            listener = androidx.databinding.a_2.z(parcel, header);
                            break;
                        case 11:
                            customTabs = androidx.databinding.a_2.y(parcel, header);
                            break;
                        default:
                            androidx.databinding.a_2.E(parcel, header);
                            break;
                    }
                }
                androidx.databinding.a_2.n(parcel, end);
                // Arguments follow ascending id order 2 to 11.
                return new LaunchInfoParcel(action, url, mimeType, packageName, component, flags, extras, intent, listener, customTabs);
            }
            case 23: {
                int end = androidx.databinding.a_2.F(parcel);
                LaunchInfoParcel launchInfo = null;
                IBinder clickListener = null;
                IBinder overlayListener = null;
                IBinder webView = null;
                IBinder appEvents = null;
                String baseUrl = null;
                String html = null;
                IBinder overlayCloser = null;
                String url = null;
                js versionInfo = null;
                String debugMessage = null;
                SettingsParcel settings = null;
                IBinder messageHandler = null;
                String requestId = null;
                String impressionId = null;
                String adUnitId = null;
                IBinder eventListener = null;
                IBinder failureListener = null;
                IBinder offlineHandler = null;
                boolean customClose = false;
                int orientation = 0;
                int overlayType = 0;
                boolean restricted = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Ids 2 to 14, 16 to 19 and 24 to 29 are read. Ids 15 and 20 to 23, like any
                    // unknown id, go to E. Id 2 nests a LaunchInfoParcel and id 17 a
                    // SettingsParcel, each decoded through its own CREATOR.
                    switch ((char) header) {
                        case 2:
                            launchInfo = (LaunchInfoParcel) androidx.databinding.a_2.i(parcel, header, LaunchInfoParcel.CREATOR);
                            break;
                        case 3:
                            clickListener = androidx.databinding.a_2.z(parcel, header);
                            break;
                        case 4:
                            overlayListener = androidx.databinding.a_2.z(parcel, header);
                            break;
                        case 5:
                            webView = androidx.databinding.a_2.z(parcel, header);
                            break;
                        case 6:
                            appEvents = androidx.databinding.a_2.z(parcel, header);
                            break;
                        case 7:
                            baseUrl = androidx.databinding.a_2.j(parcel, header);
                            break;
                        case 8:
                            customClose = androidx.databinding.a_2.y(parcel, header);
                            break;
                        case 9:
                            html = androidx.databinding.a_2.j(parcel, header);
                            break;
                        case 10:
                            overlayCloser = androidx.databinding.a_2.z(parcel, header);
                            break;
                        case 11:
                            orientation = androidx.databinding.a_2.A(parcel, header);
                            break;
                        case 12:
                            overlayType = androidx.databinding.a_2.A(parcel, header);
                            break;
                        case 13:
                            url = androidx.databinding.a_2.j(parcel, header);
                            break;
                        case 14:
                            versionInfo = (js) androidx.databinding.a_2.i(parcel, header, js.CREATOR);
                            break;
                        case 16:
                            debugMessage = androidx.databinding.a_2.j(parcel, header);
                            break;
                        case 17:
                            settings = (SettingsParcel) androidx.databinding.a_2.i(parcel, header, SettingsParcel.CREATOR);
                            break;
                        case 18:
                            messageHandler = androidx.databinding.a_2.z(parcel, header);
                            break;
                        case 19:
                            requestId = androidx.databinding.a_2.j(parcel, header);
                            break;
                        case 24:
                            impressionId = androidx.databinding.a_2.j(parcel, header);
                            break;
                        case 25:
                            adUnitId = androidx.databinding.a_2.j(parcel, header);
                            break;
                        case 26:
                            eventListener = androidx.databinding.a_2.z(parcel, header);
                            break;
                        case 27:
                            failureListener = androidx.databinding.a_2.z(parcel, header);
                            break;
                        case 28:
                            offlineHandler = androidx.databinding.a_2.z(parcel, header);
                            break;
                        case 29:
                            restricted = androidx.databinding.a_2.y(parcel, header);
                            break;
                        default:
                            androidx.databinding.a_2.E(parcel, header);
                            break;
                    }
                }
                androidx.databinding.a_2.n(parcel, end);
                // Arguments follow ascending id order, 23 values in all. Since they are
                // positional, adding or removing an id means editing both the switch and this
                // call.
                return new AdOverlayInfoParcel(launchInfo, clickListener, overlayListener, webView, appEvents, baseUrl, customClose, html, overlayCloser, orientation, overlayType, url, versionInfo, debugMessage, settings, messageHandler, requestId, impressionId, adUnitId, eventListener, failureListener, offlineHandler, restricted);
            }
            case 24: {
                int end = androidx.databinding.a_2.F(parcel);
                String name = null;
                int value = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    // Same shape as case 27: string at id 1, int at id 2.
                    if (fieldId == 1) {
                        name = androidx.databinding.a_2.j(parcel, header);
                    } else if (fieldId != 2) {
                        androidx.databinding.a_2.E(parcel, header);
                    } else {
                        value = androidx.databinding.a_2.A(parcel, header);
                    }
                }
                androidx.databinding.a_2.n(parcel, end);
                return new NamedIntParcel(name, value);
            }
            case 25: {
                int end = androidx.databinding.a_2.F(parcel);
                boolean transparent = false;
                boolean hideBars = false;
                String label = null;
                boolean mute = false;
                float volume = 0.0f;
                int orientation = 0;
                boolean fullScreen = false;
                boolean allowed = false;
                boolean useCustom = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Ids 2 to 10 are read, and id 1 goes to E. Id 6 is the only float and is read
                    // inline with readFloat rather than through a helper.
                    switch ((char) header) {
                        case 2:
                            transparent = androidx.databinding.a_2.y(parcel, header);
                            break;
                        case 3:
                            hideBars = androidx.databinding.a_2.y(parcel, header);
                            break;
                        case 4:
                            label = androidx.databinding.a_2.j(parcel, header);
                            break;
                        case 5:
                            mute = androidx.databinding.a_2.y(parcel, header);
                            break;
                        case 6:
                            // a float field must be exactly four bytes long
                            androidx.databinding.a_2.M(parcel, header, 4);
                            volume = parcel.readFloat();
                            break;
                        case 7:
                            orientation = androidx.databinding.a_2.A(parcel, header);
                            break;
                        case 8:
                            fullScreen = androidx.databinding.a_2.y(parcel, header);
                            break;
                        case 9:
                            allowed = androidx.databinding.a_2.y(parcel, header);
                            break;
                        case 10:
                            useCustom = androidx.databinding.a_2.y(parcel, header);
                            break;
                        default:
                            androidx.databinding.a_2.E(parcel, header);
                            break;
                    }
                }
                androidx.databinding.a_2.n(parcel, end);
                // Arguments follow ascending id order 2 to 10. Volume stays 0.0f when id 6 is
                // absent.
                return new SettingsParcel(transparent, hideBars, label, mute, volume, orientation, fullScreen, allowed, useCustom);
            }
            case 26: {
                int end = androidx.databinding.a_2.F(parcel);
                String key = null;
                String value = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        // Same two-string layout as case 10, decoded into a different type.
                        key = androidx.databinding.a_2.j(parcel, header);
                    } else if (fieldId != 2) {
                        androidx.databinding.a_2.E(parcel, header);
                    } else {
                        value = androidx.databinding.a_2.j(parcel, header);
                    }
                }
                androidx.databinding.a_2.n(parcel, end);
                return new TwoStringParcel(key, value);
            }
            case 27: {
                int end = androidx.databinding.a_2.F(parcel);
                String label = null;
                int value = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        // Same layout as case 24: string at id 1, int at id 2.
                        label = androidx.databinding.a_2.j(parcel, header);
                    } else if (fieldId != 2) {
                        androidx.databinding.a_2.E(parcel, header);
                    } else {
                        value = androidx.databinding.a_2.A(parcel, header);
                    }
                }
                androidx.databinding.a_2.n(parcel, end);
                return new LabeledIntParcel(label, value);
            }
            case 28: {
                int end = androidx.databinding.a_2.F(parcel);
                String id = null;
                String idToken = null;
                String email = null;
                String displayName = null;
                Uri photoUrl = null;
                String serverAuthCode = null;
                long expiration = 0;
                String identifier = null;
                ArrayList<Scope> scopes = null;
                String givenName = null;
                String familyName = null;
                int version = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Ids 1 to 12 are read. Id 6 is a Uri, id 8 a long, id 10 a list of Scope, id
                    // 1 an int, and the rest strings.
                    switch ((char) header) {
                        case 1:
                            version = androidx.databinding.a_2.A(parcel, header);
                            break;
                        case 2:
                            id = androidx.databinding.a_2.j(parcel, header);
                            break;
                        case 3:
                            idToken = androidx.databinding.a_2.j(parcel, header);
                            break;
                        case 4:
                            email = androidx.databinding.a_2.j(parcel, header);
                            break;
                        case 5:
                            displayName = androidx.databinding.a_2.j(parcel, header);
                            break;
                        case 6:
                            photoUrl = (Uri) androidx.databinding.a_2.i(parcel, header, Uri.CREATOR);
                            break;
                        case 7:
                            serverAuthCode = androidx.databinding.a_2.j(parcel, header);
                            break;
                        case 8:
                            expiration = androidx.databinding.a_2.B(parcel, header);
                            break;
                        case 9:
                            identifier = androidx.databinding.a_2.j(parcel, header);
                            break;
                        case 10: {
                            // typed list prefixed by its byte size; a size of zero means no list
                            Parcelable.Creator<Scope> creator = Scope.CREATOR;
                            int size = androidx.databinding.a_2.C(parcel, header);
                            // The position just after the size is saved so the read can be forced
                            // to end exactly size bytes later.
                            int dataPosition = parcel.dataPosition();
                            // With a size of zero there is nothing to skip, so scopes stays null
                            // and the position is left where it is.
                            if (size == 0) {
                                scopes = null;
                                break;
                            }
                            scopes = parcel.createTypedArrayList(creator);
                            // Jumps past the list regardless of how many bytes
                            // createTypedArrayList consumed. For example, a list starting at
                            // position 200 with size 48 leaves the next header to be read at 248.
                            parcel.setDataPosition(dataPosition + size);
                            break;
                        }
                        case 11:
                            givenName = androidx.databinding.a_2.j(parcel, header);
                            break;
                        case 12:
                            familyName = androidx.databinding.a_2.j(parcel, header);
                            break;
                        default:
                            androidx.databinding.a_2.E(parcel, header);
                            break;
                    }
                }
                androidx.databinding.a_2.n(parcel, end);
                // Arguments follow ascending id order 1 to 12.
                return new GoogleSignInAccount(version, id, idToken, email, displayName, photoUrl, serverAuthCode, expiration, identifier, scopes, givenName, familyName);
            }
            default: {
                // Reached for every kind number without its own case. Id 1 is read as an int
                // version and id 2 as the scope string.
                int end = androidx.databinding.a_2.F(parcel);
                int version = 0;
                String scopeUri = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        version = androidx.databinding.a_2.A(parcel, header);
                    } else if (fieldId != 2) {
                        androidx.databinding.a_2.E(parcel, header);
                    } else {
                        scopeUri = androidx.databinding.a_2.j(parcel, header);
                    }
                }
                androidx.databinding.a_2.n(parcel, end);
                // Scope takes the string first and the version second, the reverse of their ids.
                return new Scope(scopeUri, version);
            }
        }
    }

    /**
     * Each case returns an array whose element type is the one createFromParcel builds for the
     * same kind, so a new kind must be added to both switches. A negative length throws
     * NegativeArraySizeException, and zero gives an empty array.
     */
    @Override
    public final Object[] newArray(int i) {
        switch (this.a) {
            case 0:
                return new ActivityResult[i];
            case 1:
                return new IntentSenderRequest[i];
            case 2:
                return new FlagSavedState[i];
            case 3:
                return new IndexSavedState[i];
            case 4:
                return new LinearState[i];
            case 5:
                return new SpanItem[i];
            case 6:
                return new GridState[i];
            case 7:
                return new ParcelImpl[i];
            case 8:
                return new BinderOptions[i];
            case 9:
                return new DualBinderOptions[i];
            case 10:
                return new StringPairParcel[i];
            case 11:
                return new SingleIntParcel[i];
            case 12:
                return new StatusParcel[i];
            case 13:
                return new ErrorParcel[i];
            case 14:
                return new IntPairParcel[i];
            case 15:
                return new QueryParcel[i];
            case 16:
                return new FlagsParcel[i];
            case 17:
                return new RequestParcel[i];
            case 18:
                return new SpecParcel[i];
            case 19:
                return new InfoParcel[i];
            case 20:
                return new ResultParcel[i];
            case 21:
                return new IntValueParcel[i];
            case 22:
                return new LaunchInfoParcel[i];
            case 23:
                return new AdOverlayInfoParcel[i];
            case 24:
                return new NamedIntParcel[i];
            case 25:
                return new SettingsParcel[i];
            case 26:
                return new TwoStringParcel[i];
            case 27:
                return new LabeledIntParcel[i];
            case 28:
                return new GoogleSignInAccount[i];
            default:
                // Mirrors the default of createFromParcel: any kind outside 0 to 28 gets a Scope
                // array.
                return new Scope[i];
        }
    }
}
