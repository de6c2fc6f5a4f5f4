/*
 * Client for a telemetry API whose descriptor is built once in a static initializer and shared by
 * every instance. requestTelemetry wraps one TelemetryRecord in a task call and marks it as
 * needing the telemetry feature. It hands the built call to the inherited doCall and returns the
 * resulting PendingTask.
 */
package app.telemetry;

import android.content.Context;

import api.ApiDescriptor;

import calls.ApiCallBuilder;

import capabilities.TelemetryFeatures;

import client.ApiClient;
import client.ApiOptions;
import client.ApiSettings;

import dispatch.TaskCall;

import features.ApiFeature;

import keys.ClientKey;

import service.TelemetryRecord;

import tasks.PendingTask;

public final class TelemetryClient extends ApiClient {
    public static final ApiDescriptor API;

    static {
        ClientKey clientKey = new ClientKey();
        ClientBuilder clientBuilder = new ClientBuilder(0);
        API = new ApiDescriptor("ClientTelemetry.API", clientBuilder, clientKey);
    }

    public TelemetryClient(Context context, ApiDescriptor api, ApiOptions options, ApiSettings settings) {
        super(context, api, options, settings);
    }

    public final PendingTask requestTelemetry(TelemetryRecord record) {
        ApiCallBuilder builder = new ApiCallBuilder();
        builder.features = new ApiFeature[]{TelemetryFeatures.telemetryFeature};
        builder.autoResolve = false;
        TaskCall taskCall = new TaskCall(3, record);
        builder.call = taskCall;
        // build() runs last so that it sees the features, the autoResolve flag and the call set
        // above.
        return this.doCall(2, builder.build());
    }
}
