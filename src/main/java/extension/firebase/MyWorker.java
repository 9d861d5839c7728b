/*
 * WorkManager worker whose doWork only writes a debug log line and reports success.
 */
package extension.firebase;

import android.content.Context;
import android.util.Log;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

public class MyWorker extends Worker {

    public MyWorker(Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @Override
    public ListenableWorker.Result doWork() {
        // TODO: add long running task here.
        Log.d("MyWorker", "Performing long running task in scheduled job");
        // Success marks the work finished, so WorkManager does not retry it.
        return ListenableWorker.Result.success();
    }
}
