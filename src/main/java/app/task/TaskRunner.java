/*
 * Packs many kinds of deferred work into one Runnable: each constructor stores a numeric task type
 * plus up to four untyped arguments, and run() casts them back according to that type. The tasks
 * delete a database file and answer a method result, forward to zzjp methods, fetch bundled event
 * bytes, trigger URIs or upload batches from a connected repository, log an automatically sourced
 * event, hand a cipher to a callback, or close a popup menu before acting on a submenu item. Task
 * 3 builds a task 8 and queues it through DateFormatter.runOnService, so both must agree on which
 * slot holds which value. A value of the wrong type in any slot only fails, as a
 * ClassCastException, when run() executes.
 */
package app.task;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.view.MenuItem;

import io.flutter.plugin.common.MethodChannel;

import biometric.CallbackLog;
import biometric.Helpers2;
import biometric.StringPadder;

import androidx.appcompat.view.menu.MenuBuilder;

import clock.DefaultClock;

import com.bumptech.glide.TaggedDispatcher;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzcy;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzjp;

import kotlin.jvm.functions.Function1;

import install.TabFragment;

import keyset.KeysetTask;

import measurement.AppServices;
import measurement.BatchRequest;
import measurement.DateFormatter;
import measurement.DeviceInfo;
import measurement.EventStore;
import measurement.ImageAnalyzer;
import measurement.LivenessState;
import measurement.LocalRepository;
import measurement.MeasurementService;
import measurement.Logger;
import measurement.RequestContext;
import measurement.ServiceComponent;
import measurement.TriggerUrisCallback;

import menu.CascadingPopup;
import menu.MenuInfo;

import passport.PassportData;

import runnable.CallbackRunnable;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

import javax.crypto.Cipher;

/**
 * Runnable that performs one of several deferred tasks, selected by {@code taskType}.
 */
public final class TaskRunner implements Runnable {
    /**
     * Picks the branch in run(); values 0 to 10 have their own case and any other value falls to
     * the menu-item branch.
     */
    public final int taskType;
    /**
     * The four argument slots have no fixed meaning; each constructor fills them in its own order,
     * and the branch for taskType decides what type each slot is cast to.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;

    /**
     * Builds a type 9 task: the event name goes in secondArg, the Bundle in thirdArg, the holder
     * whose b field is cast to MeasurementService in fourthArg, and the string handed to logEvent in
     * firstArg.
     */
    public TaskRunner(TaggedDispatcher holder, String firstArg, String secondArg, Bundle thirdArg) {
        this.taskType = 9;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = holder;
    }

    @Override
    public final void run() {
        // Each case reads its slots with the casts matching the constructor that made it, so
        // changing a constructor's slot order means changing the case too.
        switch (this.taskType) {
            case 0:
                // The database handle is closed and the file deleted while holding the shared
                // lock, so no other path using that lock can touch the database in between.
                synchronized (ActivityResultListener.databaseLock) {
                    DatabaseHandle database = (DatabaseHandle) secondArg;
                    if (database != null) {
                        ActivityResultListener.closeDatabase((ActivityResultListener) fourthArg, database);
                    }
                    try {
                        if (AppConstants.hasVerboseLevel(ActivityResultListener.logLevel)) {
                            Log.d("Sqflite", "delete database " + (String) firstArg);
                        }
                        // firstArg is the database path; a failure while deleting is logged and
                        // not rethrown.
                        SQLiteDatabase.deleteDatabase(new File((String) firstArg));
                    } catch (Exception ex) {
                        Log.e("Sqflite", "error " + ex + " while closing database " + ActivityResultListener.currentDatabase);
                    }
                }
                ((MethodChannel.Result) thirdArg).success(null);
                break;
            case 1:
                zzjp.zzd((zzjp) this.secondArg, (String) this.firstArg, (BatchRequest) this.thirdArg, (ImageAnalyzer) this.fourthArg);
                break;
            case 2:
                zzjp.zzI((zzjp) this.secondArg, (Bundle) this.thirdArg, (String) this.firstArg, (RequestContext) this.fourthArg);
                break;
            case 3:
                // Checks the worker thread and initialization before reading services; the event
                // store is checked the same way before it is used.
                DateFormatter dateFormatter = ((AppMeasurementDynamiteService) this.fourthArg).a.dateFormatter();
                dateFormatter.checkOnWorkerThread();
                dateFormatter.checkInitialized();
                AppServices appServices = (AppServices) dateFormatter.services;
                EventStore eventStore = appServices.eventStore;
                AppServices.requireInitialized(eventStore);
                eventStore.getClass();
                // Only status 0 lets the event be bundled; any other status logs a warning and
                // answers the receiver with an empty byte array.
                int status = GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(((AppServices) eventStore.services).context, 12451000);
                zzcy receiver = (zzcy) this.secondArg;
                if (status != 0) {
                    Logger logger = appServices.logger;
                    AppServices.requireCreated(logger);
                    logger.warning.log("Not bundling data. Service unavailable or out of date");
                    EventStore eventStore2 = appServices.eventStore;
                    AppServices.requireInitialized(eventStore2);
                    eventStore2.sendBytes(receiver, new byte[0]);
                    break;
                }
                DeviceInfo event = (DeviceInfo) this.thirdArg;
                String appId = (String) this.firstArg;
                // The five-argument constructor stores its arguments as fourth, second, first,
                // third, so the new task 8 gets the DateFormatter in fourthArg, the event in
                // secondArg, the app id in firstArg and the receiver in thirdArg, which is exactly
                // how case 8 reads them.
                dateFormatter.runOnService(new TaskRunner(dateFormatter, event, appId, receiver, 8));
                break;
            case 4:
                DateFormatter dateFormatter2 = ((AppServices) ((ServiceComponent) this.fourthArg).services).dateFormatter();
                dateFormatter2.checkOnWorkerThread();
                dateFormatter2.checkInitialized();
                // The request context is built here on the worker thread, then handed to a
                // KeysetTask of kind 2 together with the AtomicReference and both strings.
                RequestContext requestContext = dateFormatter2.createRequestContext(false);
                String firstValue = (String) this.firstArg;
                String secondValue = (String) this.thirdArg;
                AtomicReference atomicReference = (AtomicReference) this.secondArg;
                dateFormatter2.runOnService(new KeysetTask(dateFormatter2, atomicReference, firstValue, secondValue, requestContext, 2));
                break;
            case 5:
                DateFormatter dateFormatter3 = (DateFormatter) this.secondArg;
                AtomicReference atomicReference2 = (AtomicReference) this.firstArg;
                RequestContext requestContext2 = (RequestContext) this.thirdArg;
                Bundle bundle = (Bundle) this.fourthArg;
                // The AtomicReference serves as the monitor, so the repository call runs while
                // holding it.
                synchronized (atomicReference2) {
                    try {
                        LocalRepository localRepository = dateFormatter3.service;
                        if (localRepository == null) {
                            Logger logger2 = ((AppServices) dateFormatter3.services).logger;
                            AppServices.requireCreated(logger2);
                            logger2.error.log("Failed to request trigger URIs; not connected to service");
                        } else {
                            Preconditions.checkNotNull(requestContext2);
                            // The TriggerUrisCallback gets the same AtomicReference the caller
                            // holds.
                            localRepository.requestTriggerUris(requestContext2, bundle, new TriggerUrisCallback(atomicReference2));
                            dateFormatter3.onServiceUsed();
                        }
                    }
                    catch (RemoteException e) {
                        Logger logger3 = ((AppServices) dateFormatter3.services).logger;
                        AppServices.requireCreated(logger3);
                        logger3.error.logWithCause(e, "Failed to request trigger URIs; remote exception");
                        // After a remote failure every thread waiting on the reference is woken,
                        // since no callback will run for this request.
                        atomicReference2.notifyAll();
                    }
                    // Returns instead of breaking; the synchronized block is left either way.
                    return;
                }
            case 6:
                AtomicReference atomicReference3 = (AtomicReference) this.firstArg;
                // Follows the same pattern as case 5: the AtomicReference is held during the
                // request, and a LivenessState built from the DateFormatter and that reference
                // goes to getUploadBatches.
                synchronized (atomicReference3) {
                    try {
                        LocalRepository localRepository2 = ((DateFormatter) this.secondArg).service;
                        if (localRepository2 == null) {
                            Logger logger4 = ((AppServices) ((DateFormatter) this.secondArg).services).logger;
                            AppServices.requireCreated(logger4);
                            logger4.error.log("[sgtm] Failed to get upload batches; not connected to service");
                        } else {
                            Preconditions.checkNotNull((RequestContext) this.thirdArg);
                            localRepository2.getUploadBatches((RequestContext) this.thirdArg, (BatchRequest) this.fourthArg, new LivenessState((DateFormatter) this.secondArg, atomicReference3));
                            ((DateFormatter) this.secondArg).onServiceUsed();
                        }
                    }
                    catch (RemoteException e) {
                        Logger logger5 = ((AppServices) ((DateFormatter) this.secondArg).services).logger;
                        AppServices.requireCreated(logger5);
                        logger5.error.logWithCause(e, "[sgtm] Failed to get upload batches; remote exception");
                        // Wakes threads waiting on the reference after a remote failure, as in
                        // case 5.
                        atomicReference3.notifyAll();
                    }
                    return;
                }
            case 7:
                DateFormatter dateFormatter4 = ((AppMeasurementDynamiteService) this.fourthArg).a.dateFormatter();
                dateFormatter4.checkOnWorkerThread();
                dateFormatter4.checkInitialized();
                RequestContext requestContext3 = dateFormatter4.createRequestContext(false);
                String firstValue2 = (String) this.firstArg;
                String secondValue2 = (String) this.thirdArg;
                zzcy receiver2 = (zzcy) this.secondArg;
                // Same as case 4, except the KeysetTask is of kind 3 and receives the zzcy
                // receiver instead of an AtomicReference.
                dateFormatter4.runOnService(new KeysetTask(dateFormatter4, firstValue2, secondValue2, requestContext3, receiver2, 3));
                break;
            case 8:
                zzcy receiver3 = (zzcy) this.thirdArg;
                DateFormatter dateFormatter5 = (DateFormatter) this.fourthArg;
                // Stays null unless bundleEvent returns; the finally block sends whatever value it
                // holds.
                byte[] bundled = null;
                try {
                    LocalRepository localRepository3 = dateFormatter5.service;
                    if (localRepository3 == null) {
                        AppServices appServices2 = (AppServices) dateFormatter5.services;
                        Logger logger6 = appServices2.logger;
                        AppServices.requireCreated(logger6);
                        logger6.error.log("Discarding data. Failed to send event to service to bundle");
                        // Leaving through break still runs the finally block, so with no connected
                        // repository the receiver is sent null after the error is logged.
                        break;
                    }
                    // secondArg is the event and firstArg the app id, placed there by the task 3
                    // branch.
                    bundled = localRepository3.bundleEvent((DeviceInfo) this.secondArg, (String) this.firstArg);
                    dateFormatter5.onServiceUsed();
                }
                catch (RemoteException e) {
                    Logger logger7 = ((AppServices) dateFormatter5.services).logger;
                    AppServices.requireCreated(logger7);
                    logger7.error.logWithCause(e, "Failed to send event to the service to bundle");
                }
                finally {
                    // The receiver always gets an answer, null when nothing was bundled.
                    EventStore eventStore3 = ((AppServices) dateFormatter5.services).eventStore;
                    AppServices.requireInitialized(eventStore3);
                    eventStore3.sendBytes(receiver3, bundled);
                }
                break;
            case 9:
                // The holder's b field must be a MeasurementService here; the same field is cast to
                // CascadingPopup in the default branch.
                MeasurementService appMeasurer = (MeasurementService) ((TaggedDispatcher) this.fourthArg).getTarget();
                EventStore eventStore4 = appMeasurer.eventStore();
                ((DefaultClock) appMeasurer.clock()).getClass();
                // The timestamp comes from the system clock right when the task runs, not when it
                // was queued.
                long currentTimeMillis = System.currentTimeMillis();
                Bundle bundle2 = (Bundle) this.thirdArg;
                // Builds the event with origin "auto", the name from secondArg and the Bundle's
                // parameters, then logs it with firstArg.
                DeviceInfo deviceInfo = eventStore4.createEvent((String) this.secondArg, bundle2, "auto", currentTimeMillis, false);
                Preconditions.checkNotNull(deviceInfo);
                appMeasurer.logEvent(deviceInfo, (String) this.firstArg);
                break;
            case 10:
                try {
                    PassportData passportData;
                    Function1 callback = (Function1) this.thirdArg;
                    TabFragment tabFragment = (TabFragment) this.fourthArg;
                    // The callback receives null when the fragment has no passport data.
                    Cipher cipher = (passportData = tabFragment.passportData) != null ? (Cipher) passportData.cipher : null;
                    callback.invoke(cipher);
                }
                catch (Throwable th) {
                    // Any throwable from reading the cipher or from the callback is reported, then
                    // handed to the callback in firstArg through a CallbackRunnable of kind 23
                    // posted on the main handler.
                    Helpers2.reporter.report(th, CallbackLog.workerCallback);
                    Function1 callback = (Function1) this.firstArg;
                    Handler handler = (Handler) ((StringPadder) this.secondArg).mainHandler.getValue();
                    handler.post(new CallbackRunnable(23, callback, th));
                }
                break;
            default:
                // Reached for task type 11 and for any other value not listed above.
                MenuInfo menuInfo = (MenuInfo) this.secondArg;
                if (menuInfo != null) {
                    ((CascadingPopup) ((TaggedDispatcher) this.fourthArg).getTarget()).closeImmediately = true;
                    menuInfo.menu.close(false);
                    ((CascadingPopup) ((TaggedDispatcher) this.fourthArg).getTarget()).closeImmediately = false;
                }
                // The item is acted on with flag 4 only if it is enabled and has a submenu; any
                // other item does nothing after the close.
                if (((MenuItem) this.firstArg).isEnabled() && ((MenuItem) this.firstArg).hasSubMenu()) {
                    ((MenuBuilder) this.thirdArg).performItemAction((MenuItem) this.firstArg, null, 4);
                }
        }
    }

    /**
     * Builds a type 3 task; the receiver, event and app id sit in secondArg, thirdArg and
     * firstArg, and case 3 passes them on to task 8.
     */
    public TaskRunner(AppMeasurementDynamiteService service, zzcy receiver, DeviceInfo event, String appId) {
        this.taskType = 3;
        this.secondArg = receiver;
        this.thirdArg = event;
        this.firstArg = appId;
        this.fourthArg = service;
    }

    /**
     * Builds a type 2 task that calls zzjp.zzI with the service, bundle, name and request context.
     */
    public TaskRunner(zzjp service, Bundle bundle, String name, RequestContext requestContext) {
        this.taskType = 2;
        this.secondArg = service;
        this.thirdArg = bundle;
        this.firstArg = name;
        this.fourthArg = requestContext;
    }

    /**
     * Slot order is fourth, second, first, third; task 3 uses this form to build task 8.
     */
    public TaskRunner(Object object, Object object2, Object object3, Object object4, int n) {
        this.taskType = n;
        this.fourthArg = object;
        this.secondArg = object2;
        this.firstArg = object3;
        this.thirdArg = object4;
    }

    /**
     * The boolean does nothing except tell this overload apart from the previous one; slot order
     * is second, first, third, fourth, which matches how cases 5 and 6 read their arguments.
     */
    public TaskRunner(Object object, Object object2, Object object3, Object object4, int n, boolean bl) {
        this.taskType = n;
        this.secondArg = object;
        this.firstArg = object2;
        this.thirdArg = object3;
        this.fourthArg = object4;
    }
}
