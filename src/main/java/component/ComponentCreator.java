/*
 * Builds Firebase components on request: each instance gets a kind, and when the component runtime
 * calls create, the matching case builds one product. Dependencies come from the container in
 * three ways: get resolves an instance at once, getProvider returns a Provider that resolves
 * later, and setOf collects every registered instance of a type. Several products are built from
 * others made here; for example, CallbackCoordinator needs BalanceCallback and FaceAuthCallback,
 * so those types have to be available from the same container. One case also starts a background
 * daemon thread.
 */
package component;

import app.bridge.RegistryEntry;
import app.bridge.RegistryKey;
import app.bridge.PlatformAdapter;

import crypto.keyset.ActivityResultListener;
import crypto.keyset.CampaignHandler;
import crypto.keyset.ClickListener;
import crypto.keyset.DefaultComponent;
import crypto.keyset.FaceAuthCallback;
import crypto.keyset.HomeFragment;
import crypto.keyset.ReferenceCleaner;
import crypto.keyset.StringMatcher;

import matchers.StringArrayMatcher;

import models.BalanceCallback;
import models.CallbackCoordinator;

import registry.InstanceFactory;

import remote.BaseNFCFragment;
import remote.FaceAuthSuccessCallback;

import tasks.TaskRunner;

import android.content.Context;

import com.google.android.gms.internal.mlkit_common.zzss;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.inject.Provider;

import java.lang.ref.ReferenceQueue;
import java.util.Set;

/**
 * Fixed at construction: 0 to 11 select their own case, and any other value, negative ones
 * included, reaches the default branch.
 */
public final class ComponentCreator implements ComponentFactory {
    public final int kind;

    public ComponentCreator(int kind) {
        this.kind = kind;
    }

    @Override // com.google.firebase.components.ComponentFactory
    public final Object create(ComponentContainer componentContainer) {
        // kind selects which component this factory builds
        switch (this.kind) {
            case 0:
                ClickListener clickListener = componentContainer.get(ClickListener.class);
                return new InstanceFactory(0);
            case 1:
                return new DefaultComponent();
            case 2:
                // setOf gathers every RegistryEntry registered in the container, possibly an empty
                // set, and PlatformAdapter receives them all.
                Set registryEntries = componentContainer.setOf(RegistryEntry.class);
                return new PlatformAdapter(registryEntries);
            case 3:
                // Taking a Provider instead of the instance defers building DefaultComponent until
                // the provider is used, so FaceAuthCallback can be created first.
                Provider provider = componentContainer.getProvider(DefaultComponent.class);
                return new FaceAuthCallback(provider);
            case 4:
                // This case reads nothing from the container: it builds a ReferenceCleaner whose
                // queue and reference set are shared with a HomeFragment and with the TaskRunner
                // that a background thread runs.
                ReferenceCleaner referenceCleaner = new ReferenceCleaner();
                ActivityResultListener activityResultListener = new ActivityResultListener(0);
                ReferenceQueue referenceQueue = referenceCleaner.queue;
                Set set = referenceCleaner.references;
                // The HomeFragment goes into the cleaner's own reference set, the same set the
                // TaskRunner receives next.
                set.add(new HomeFragment(referenceCleaner, referenceQueue, set, activityResultListener));
                TaskRunner taskRunner = new TaskRunner(5, referenceQueue, set);
                // The thread is a daemon, so it never keeps the process alive, and it is started
                // before create returns, so its work begins when this component is first built.
                Thread thread = new Thread(taskRunner, "MlKitCleaner");
                thread.setDaemon(true);
                thread.start();
                return referenceCleaner;
            case 5:
                ReferenceCleaner referenceCleaner2 = componentContainer.get(ReferenceCleaner.class);
                return new StringMatcher(0);
            case 6:
                ClickListener clickListener2 = componentContainer.get(ClickListener.class);
                zzss.zzb("common");
                return new StringArrayMatcher(0);
            case 7:
                Provider provider2 = componentContainer.getProvider(StringArrayMatcher.class);
                return new RegistryEntry(RegistryKey.class, provider2);
            case 8:
                // Reading the static field makes sure the class is initialised first.
                Object obj = CampaignHandler.lock;
                Context context = componentContainer.get(Context.class);
                return new CampaignHandler(context);
            case 9:
                ClickListener clickListener3 = componentContainer.get(ClickListener.class);
                return new BalanceCallback(clickListener3);
            case 10:
                // All three lookups are eager and must resolve before the coordinator is
                // constructed.
                BalanceCallback balanceCallback = componentContainer.get(BalanceCallback.class);
                FaceAuthCallback faceAuthCallback = componentContainer.get(FaceAuthCallback.class);
                ClickListener clickListener4 = componentContainer.get(ClickListener.class);
                return new CallbackCoordinator(balanceCallback, faceAuthCallback, clickListener4);
            case 11:
                ClickListener clickListener5 = componentContainer.get(ClickListener.class);
                return new FaceAuthSuccessCallback(clickListener5);
            // Builds BaseNFCFragment from the same types that cases 11 and 3 produce.
            default:
                FaceAuthSuccessCallback faceAuthSuccessCallback = componentContainer.get(FaceAuthSuccessCallback.class);
                FaceAuthCallback faceAuthCallback2 = componentContainer.get(FaceAuthCallback.class);
                return new BaseNFCFragment(faceAuthSuccessCallback, faceAuthCallback2);
        }
    }
}
