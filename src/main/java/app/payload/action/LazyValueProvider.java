/*
 * One HKCallback class stands in for many callbacks, and the kind fixed at construction chooses
 * what invoke returns. Most kinds return fixed message strings. Others build a new object on every
 * call: a BiometricKeyStore, selector objects, a single-thread executor or a main-looper Handler.
 * Some return boxed numbers, some return Unit after reading a static field, and the last three
 * call DatePickerFragment. Nothing is cached, so a caller that needs one shared object must keep
 * the first result itself.
 */
package app.payload.action;

import app.biometric2.BiometricKeyStore;
import app.biometric2.BiometricUtils;
import app.factory.SelectorFactory;
import callback.HKCallback;
import kotlin.Lazy;
import kotlin.Unit;
import app.support.SelectorProvider;

import android.os.Handler;
import android.os.Looper;

import biometric.CipherHolder;
import biometric.ConfigHolder;
import biometric.SharedHelpers;

import com.moengage.pushbase.internal.fragments.DatePickerFragment;

import java.util.concurrent.Executors;

public final class LazyValueProvider implements HKCallback {
    public final int kind;

    public LazyValueProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        // Unit.instance is fetched up front because kinds 9, 20 and 21 all return it.
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                return "PushBase_8.4.0_NavigationAction writeToParcel()";
            case 1: {
                // Reading the static field makes the JVM initialize the class that declares it
                // before the method returns. The local is never used, and 15 comes back as a boxed
                // Integer.
                Lazy promptInfoLazy = BiometricUtils.promptInfoLazy;
                return 15;
            }
            case 2:
                return new BiometricKeyStore();
            case 3:
                return new SelectorFactory(0);
            case 4:
                return new SelectorProvider(1);
            case 5:
                return new SelectorFactory(1);
            case 6:
                return new SelectorFactory(2);
            case 7:
                return "No file exists, no IV found. null cipher.";
            case 8:
                return "dispose";
            case 9: {
                // Read only for the class-initialization side effect, like the kinds 1, 20 and 21
                // branches. The caller gets Unit.
                Lazy channel = CipherHolder.channel;
                return unit;
            }
            case 10:
                return "onDetachedFromActivity";
            case 11:
                return "Attached to new activity.";
            case 12:
                return "Key was invalidated. removing previous storage and recreating.";
            case 13:
                return "User requires (re)authentication. showing prompt ...";
            case 14:
                return "authenticate()";
            case 15:
                return "We are not attached to an activity.";
            case 16:
                return "androidBiometricOnly was false, but prior to 30 this was not supported. ignoring.";
            case 17:
                // A new executor is created on each call and is not stored, so the caller holds
                // the only reference and is the one who can shut it down.
                return Executors.newSingleThreadExecutor();
            case 18:
                // Work posted to this Handler runs on the main thread's Looper.
                return new Handler(Looper.getMainLooper());
            case 19:
                return "onAuthenticationFailed()";
            case 20: {
                // As in kind 9, the read only forces class initialization, and Unit is returned.
                Lazy instance = SharedHelpers.instance;
                return unit;
            }
            case 21: {
                Lazy dispatcher = ConfigHolder.dispatcher;
                return unit;
            }
            case 22:
                return "MoEFlutter_MoEInitializer initialiseDefaultInstance() : Will try to initialize the sdk.";
            case 23:
                return "MoEFlutter_MoEInitializer initialiseDefaultInstance() : ";
            case 24:
                return "MoEFlutter_MoEInitializer getMoEngageFlutterVersion() : ";
            case 25:
                return "deleteUser(): ";
            case 26:
                // The constant is returned as a boxed Integer.
                return 33554432;
            case 27:
                return DatePickerFragment.J();
            case 28:
                return DatePickerFragment.H();
            // Every kind without its own case falls through to here, including values of 29 and
            // above and negative ones.
            default:
                return DatePickerFragment.I();
        }
    }
}
