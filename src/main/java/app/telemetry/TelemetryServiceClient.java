/*
 * Tells the base ServiceClient how to reach the client telemetry service: the action that starts
 * it, the interface descriptor, the features it offers and the minimum version it needs. Once the
 * service is bound, asInterface turns the returned binder into a ParcelCreator. getRequestExtras
 * supplies the API name from the TelemetryOptions passed to the constructor.
 */
package app.telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import calls.ConnectionListener;
import calls.FailureListener;

import capabilities.TelemetryFeatures;

import features.ApiFeature;

import service.ConnectionSettings;
import service.ServiceClient;
import service.TelemetryOptions;

public final class TelemetryServiceClient extends ServiceClient {
    public final TelemetryOptions telemetryConfig;

    public TelemetryServiceClient(Context context, Looper looper, ConnectionSettings settings, TelemetryOptions options, ConnectionListener connectionListener, FailureListener failureListener) {
        super(context, looper, 270, settings, connectionListener, failureListener);
        this.telemetryConfig = options;
    }

    @Override
    public final IInterface asInterface(IBinder binder) {
        ParcelCreator parcelCreator;
        // A null binder yields null rather than a proxy.
        if(binder == null) {
            return null;
        }
        // When the service runs in this process, queryLocalInterface returns its object and that
        // object is reused directly; otherwise a new proxy wraps the remote binder with the same
        // descriptor.
        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        if(localInterface instanceof ParcelCreator) {
            parcelCreator = (ParcelCreator)localInterface;
            return parcelCreator;
        }
        parcelCreator = new ParcelCreator(binder, "com.google.android.gms.common.internal.service.IClientTelemetryService", 1);
        return parcelCreator;
    }

    @Override
    public final Bundle getRequestExtras() {
        TelemetryOptions options = this.telemetryConfig;
        // Throws NullPointerException here if the constructor was given null options.
        options.getClass();
        Bundle bundle = new Bundle();
        String apiName = options.apiName;
        // The bundle is returned empty when no API name is set.
        if(apiName != null) {
            bundle.putString("api", apiName);
        }
        return bundle;
    }

    @Override
    public final ApiFeature[] getApiFeatures() {
        return TelemetryFeatures.allFeatures;
    }

    @Override
    public final String getServiceDescriptor() {
        // Must equal the descriptor queried in asInterface.
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override  // service.ServiceClient
    public final int getMinimumVersion() {
        return 203400000;
    }

    @Override  // service.ServiceClient
    public final boolean usesDynamicLookup() {
        return true;
    }
}
