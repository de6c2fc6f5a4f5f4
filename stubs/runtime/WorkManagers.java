package runtime;

import android.content.Context;

import androidx.work.Operation;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import java.util.List;

/**
 * Decompiled name of work-runtime's WorkManager (from = getInstance, cancelWork = cancelAllWork),
 * called from several files: hands on to it.
 */
public final class WorkManagers {
    private final WorkManager workManager;

    private WorkManagers(WorkManager workManager) {
        this.workManager = workManager;
    }

    public static WorkManagers from(Context context) {
        return new WorkManagers(WorkManager.getInstance(context));
    }

    public Operation enqueue(List<? extends WorkRequest> requests) {
        return workManager.enqueue(requests);
    }

    public Operation cancelWork() {
        return workManager.cancelAllWork();
    }
}
