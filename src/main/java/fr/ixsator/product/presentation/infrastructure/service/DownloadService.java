/*
 * Downloads plan files on the IntentService worker thread, one request at a time, and reports each
 * outcome through local broadcasts. onHandleIntent copies the request extras into fields.
 * startDownload fetches the stream from PlansProvider, and writeStreamToFile saves it to the file
 * that FileNameFormatter names, then broadcasts DOWNLOAD_COMPLETE; an IOException produces
 * DOWNLOAD_ERROR instead. The fields are state shared between these steps and the broadcasts, and
 * each request overwrites the values of the one before. When the service is destroyed after its
 * queue empties, SERVICE_DESTROY carries the values of the last request handled.
 */
package fr.ixsator.product.presentation.infrastructure.service;

import android.app.IntentService;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import fr.ixsator.product.domain.infrastructure.provider.PlansProvider;
import fr.ixsator.product.domain.repository.response.DownloadPlanReply;
import fr.ixsator.product.presentation.ProductApplication;
import fr.ixsator.product.presentation.infrastructure.config.HostSetting;
import fr.ixsator.product.presentation.infrastructure.di.component.ApplicationComponent;
import fr.ixsator.product.presentation.infrastructure.di.component.DaggerServiceComponent;
import fr.ixsator.product.presentation.infrastructure.di.module.ServiceModule;
import fr.ixsator.product.presentation.infrastructure.tool.FileNameFormatter;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.inject.Inject;

/**
 * An {@link IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
public class DownloadService extends IntentService {

    private String url;
    private int planId;
    private String planName;
    private int indexOfItem;
    private int positionOfItem;
    private boolean openAfterDownload;

    @Inject
    PlansProvider plansProvider;
    @Inject
    FileNameFormatter fileNameFormatter;

    public DownloadService() {
        super("Download Service");
    }

    private void writeStreamToFile(InputStream is) throws IOException
    {
        // Copies in chunks of up to 4096 bytes, and a read may return fewer, so only count bytes
        // are written: a 10000-byte stream can arrive as 4096, 4096 and 1808, and read returns -1
        // at the end.
        byte data[] = new byte[4096];
        int count;

        InputStream input = new BufferedInputStream(is, 8192);

        File file = fileNameFormatter.formatFileName(planId, planName);

        // FileOutputStream truncates an existing file of that name, so downloading the same plan
        // again replaces the earlier copy.
        OutputStream output = new FileOutputStream(file);

        while ((count = input.read(data)) != -1) {
            output.write(data, 0, count);
        }

        output.flush();
        output.close();
        input.close();

        //Write completed
        broadcastDownloadComplete();
    }

    /**
     * Initialize dependency injection
     */
    private void injectDependencies() {
        DaggerServiceComponent.builder()
                .applicationComponent(getApplicationComponent())
                .serviceModule(new ServiceModule())
                .build()
                .inject(this);
    }

    private void startDownload() {
        // Appends the relative url taken from the extras to the base address that HostSetting
        // returns.
        final DownloadPlanReply downloadPlanReply = plansProvider.downloadPlan(HostSetting.url("https://plans.server.example/") + url);
        InputStream inputStream;

        // An IOException while reading or writing is logged under the BackgroundLocationService
        // tag and reported as DOWNLOAD_ERROR. No completion broadcast is sent then, because that
        // broadcast comes only after the write finishes.
        try {
            inputStream = downloadPlanReply.getStream();
            writeStreamToFile(inputStream);
        } catch (IOException e) {
            Log.e(BackgroundLocationService.logTag, "initDownload: " + e.getMessage());
            broadcastDownloadError();
        }
    }

    private void broadcastDownloadComplete() {
        Intent intent = new Intent("DOWNLOAD_COMPLETE");
        intent.putExtra("EXTRA_DOWNLOAD_COMPLETE_INDEX", indexOfItem);
        intent.putExtra("EXTRA_DOWNLOAD_COMPLETE_POSITION", positionOfItem);

        // LocalBroadcastManager delivers only to receivers registered with it in this process.
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private void broadcastDownloadError() {
        Intent intent = new Intent("DOWNLOAD_ERROR");
        intent.putExtra("EXTRA_DOWNLOAD_ERROR_PLAN_NAME", planName);

        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private void broadcastServiceDestroy() {
        Intent intent = new Intent("SERVICE_DESTROY");
        // These values come from the last request handled; if no request had all the required
        // extras, they are still 0, null and false.
        intent.putExtra("EXTRA_SERVICE_DESTROY_ID", planId);
        intent.putExtra("EXTRA_SERVICE_DESTROY_PLAN_NAME", planName);
        intent.putExtra("EXTRA_SERVICE_DESTROY_OPEN", openAfterDownload);

        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Gets the application component for injecting dependencies.
     *
     * @return The {@link ApplicationComponent} for the service.
     */
    protected ApplicationComponent getApplicationComponent() {
        return ((ProductApplication) getApplication()).getComponent();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection runs in onCreate, before any onHandleIntent call, so the injected fields are
        // set before any download starts.
        injectDependencies();
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        // Every extra except EXTRA_OPEN_AFTER_DOWNLOAD is required, and an intent missing one is
        // dropped without any broadcast; the open flag defaults to false when absent.
        if(intent.getExtras() != null &&
                intent.hasExtra("EXTRA_ID") &&
                intent.hasExtra("EXTRA_PLAN_NAME") &&
                intent.hasExtra("EXTRA_URL") &&
                intent.hasExtra("EXTRA_INDEX_OF_ITEM") &&
                intent.hasExtra("EXTRA_POSITION_OF_ITEM"))
        {
            planId = intent.getExtras().getInt("EXTRA_ID");
            planName = intent.getExtras().getString("EXTRA_PLAN_NAME");
            url = intent.getExtras().getString("EXTRA_URL");
            indexOfItem = intent.getExtras().getInt("EXTRA_INDEX_OF_ITEM");
            positionOfItem = intent.getExtras().getInt("EXTRA_POSITION_OF_ITEM");
            openAfterDownload = intent.getExtras().getBoolean("EXTRA_OPEN_AFTER_DOWNLOAD");

            startDownload();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        broadcastServiceDestroy();
    }
}
