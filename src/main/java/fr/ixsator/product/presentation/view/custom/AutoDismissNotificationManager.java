/*
 * Keeps at most one current and one pending notification record, each holding its Callback only
 * weakly, and times the current one on a main-looper Handler. show queues a record and asks the
 * current one to leave with DISMISS_CONSECUTIVE. The pending record then waits until cancel clears
 * the current one, or is shown at once if there is no current. resume posts a timeout message and
 * one progress message per 50 ms step, each carrying the record as obj, so
 * removeCallbacksAndMessages(record) clears them all together.
 */
package fr.ixsator.product.presentation.view.custom;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

class AutoDismissNotificationManager {

    static final int DISMISS_SWIPE = 0;
    static final int DISMISS_TIMEOUT = 2;
    static final int DISMISS_CLOSE_BUTTON = 3;
    static final int DISMISS_CONSECUTIVE = 4;

    private static final int MESSAGE_TIMEOUT = 0;
    private static final int MESSAGE_PROGRESS_UPDATE = 1;
    private static final int PROGRESS_INTERVAL_MS = 50;

    private static final int LENGTH_INDEFINITE = -2;
    private static final int LENGTH_SHORT = -1;
    private static final int SHORT_DURATION_MS = 10000;
    private static final int LONG_DURATION_MS = 20000;

    private static AutoDismissNotificationManager instance;

    /**
     * current is the record shown or being shown. pending waits for current to be cancelled, and a
     * newer pending record replaces an older one.
     */
    private AutoDismissNotificationRecord currentRecord;
    private AutoDismissNotificationRecord pendingRecord;

    private final Object lock;

    static AutoDismissNotificationManager getInstance() {
        if (instance == null) {
            instance = new AutoDismissNotificationManager();
        }
        return instance;
    }

    private final Handler handler;

    private AutoDismissNotificationManager() {
        lock = new Object();
        handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                switch (message.what) {
                    case MESSAGE_TIMEOUT:
                        handleTimeout((AutoDismissNotificationRecord) message.obj);
                        return true;
                    case MESSAGE_PROGRESS_UPDATE:
                        handleProgress((AutoDismissNotificationRecord) message.obj);
                        return true;
                }
                return false;
            }
        });
    }

    public void show(int duration, Callback callback) {
        synchronized (lock) {
            // Showing the same message, let's update the timeout
            if (isCurrent(callback)) {
                // Same notification again: it keeps its elapsed time, takes the new duration and
                // reschedules its messages.
                currentRecord.requestedDuration = duration;
                handler.removeCallbacksAndMessages(currentRecord);
                scheduleTimeout(currentRecord);
                return;
            } else if (isPending(callback)) {
                pendingRecord.requestedDuration = duration;
            } else {
                pendingRecord = new AutoDismissNotificationRecord(duration, callback);
            }
            // A pending record is shown at once in two cases: when there is no current record, or
            // when the current record's callback has been collected so dismissRecord returns
            // false. Otherwise the current record is told to leave, and cancel calls showNext
            // later.
            if ( (currentRecord == null) || !dismissRecord(currentRecord, DISMISS_CONSECUTIVE) ) {
                currentRecord = null;
                showNext();
            }
        }
    }

    /**
     * An unknown callback is ignored. The current record stays in place until the notification
     * calls cancel.
     */
    void dismiss(Callback callback, int dismissEvent) {
        synchronized (lock) {
            if (isCurrent(callback)) {
                dismissRecord(currentRecord, dismissEvent);
            } else if (isPending(callback)) {
                dismissRecord(pendingRecord, dismissEvent);
            }
        }
    }

    /**
     * Only the current record is released here. The pending record, if any, becomes current.
     */
    void cancel(Callback callback) {
        synchronized (lock) {
            if (isCurrent(callback)) {
                currentRecord = null;
                if (pendingRecord != null) {
                    showNext();
                }
            }
        }
    }

    void resume(Callback callback) {
        synchronized (lock) {
            if (isCurrent(callback)) {
                scheduleTimeout(currentRecord);
            }
        }
    }

    /**
     * Reports elapsed as a rounded percentage of duration. With duration 10000, elapsed 2550 gives
     * round(25.5) = 26. Returns false if the callback has been collected.
     */
    private boolean notifyProgress(AutoDismissNotificationRecord record) {
        final Callback callback = record.callbackRef.get();
        if (callback != null) {
            callback.onProgress(Math.round((float)record.elapsed / (float)record.duration * 100));
            return true;
        }
        return false;
    }

    /**
     * When the callback has been collected, returns false without doing anything, and callers read
     * this as the record being gone.
     */
    private boolean dismissRecord(AutoDismissNotificationRecord record, int dismissEvent) {
        final Callback callback = record.callbackRef.get();
        if (callback != null) {
            // Remove all timeout callbacks (i.e. MESSAGE_TIMEOUT and any MESSAGE_PROGRESS_UPDATE)
            handler.removeCallbacksAndMessages(record);
            callback.onDismiss(dismissEvent);
            return true;
        }
        return false;
    }

    /**
     * Promotes pending to current and calls onShow. A collected callback leaves no current record.
     * No timer starts here; that waits for resume.
     */
    private void showNext() {
        // Currently, there is no message showing, let's show the pending one
        if (pendingRecord != null) {
            currentRecord = pendingRecord;
            pendingRecord = null;

            final Callback callback = currentRecord.callbackRef.get();
            if (callback != null) {
                callback.onShow();
            } else {
                currentRecord = null;
            }
        }
    }

    /**
     * Resolves the real duration, then replaces any queued messages for the record. Example:
     * requestedDuration -1 with elapsed 0 gives a timeout at 10000 ms and 200 progress messages at
     * delays 0, 50, …, 9950 ms.
     */
    private void scheduleTimeout(AutoDismissNotificationRecord record) {
        if (record.requestedDuration == LENGTH_INDEFINITE) {
            return;
        }
        final int duration;
        if (record.requestedDuration > 0) {
            duration = record.requestedDuration;
        } else {
            duration = (record.requestedDuration == LENGTH_SHORT)
                    ? SHORT_DURATION_MS
                    : LONG_DURATION_MS;
        }
        record.duration = duration;
        handler.removeCallbacksAndMessages(record);
        handler.sendMessageDelayed(Message.obtain(handler, MESSAGE_TIMEOUT, record), duration);

        int start =  record.elapsed / PROGRESS_INTERVAL_MS;
        final int end = duration / PROGRESS_INTERVAL_MS;
        for (int i = start; i < end; i++) {
            handler.sendMessageDelayed(
                    Message.obtain(handler, MESSAGE_PROGRESS_UPDATE, record),
                    i * PROGRESS_INTERVAL_MS
            );
        }
    }

    /**
     * A stale timeout, for a record that is no longer current or pending, is ignored.
     */
    private void handleTimeout(AutoDismissNotificationRecord record) {
        synchronized (lock) {
            if (currentRecord == record || pendingRecord == record) {
                dismissRecord(record, DISMISS_TIMEOUT);
            }
        }
    }

    /**
     * Each progress message adds 50 ms to elapsed, so in the example above the 200th update
     * reports 100.
     */
    private void handleProgress(AutoDismissNotificationRecord record) {
        synchronized (lock) {
            if (currentRecord == record) {
                record.elapsed += PROGRESS_INTERVAL_MS;
                notifyProgress(record);
            }
        }
    }

    private boolean isCurrent(Callback callback) {
        return currentRecord != null && currentRecord.matches(callback);
    }

    private boolean isPending(Callback callback) {
        return pendingRecord != null && pendingRecord.matches(callback);
    }

    /**
     * duration stays Integer.MAX_VALUE until scheduleTimeout sets it. elapsed survives
     * rescheduling, so showing the same notification again continues its progress count.
     */
    static class AutoDismissNotificationRecord {
        final WeakReference<Callback> callbackRef;
        int requestedDuration;

        int duration;
        int elapsed;

        AutoDismissNotificationRecord(int requestedDuration, Callback callback) {
            this.callbackRef = new WeakReference<>(callback);
            this.requestedDuration = requestedDuration;
            elapsed = 0;
            duration = Integer.MAX_VALUE;
        }

        /**
         * A null callback never matches, not even a record whose reference has been cleared.
         */
        boolean matches(Callback callback) {
            return (callback != null) && (callbackRef.get() == callback);
        }
    }

    /**
     * Implemented by each notification. The manager calls these methods while it holds lock.
     */
    interface Callback {

        void onShow();
        void onDismiss(int dismissEvent);
        void onProgress(int progress);
    }
}
