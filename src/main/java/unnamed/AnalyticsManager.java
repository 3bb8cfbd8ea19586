/*
 * Exposes one process-wide AnalyticsConnector that checks origins, names and parameters through
 * ConditionalPropertyValidator and then hands accepted calls to a single AppMeasurementSdk object.
 * getInstance builds that instance once under a class lock and can wire data-collection change
 * events into it. Every other method validates its input and forwards it, and rejected input is
 * dropped silently.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.measurement.zzee;
import com.google.android.gms.measurement.api.AppMeasurementSdk;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AnalyticsManager implements AnalyticsConnector {
    @VisibleForTesting
    final AppMeasurementSdk appMeasurement;

    @VisibleForTesting
    final Map<String, Object> cachedValues;
    /**
     * Volatile so that the unlocked null check in getInstance sees a fully published instance
     * written by another thread.
     */
    private static volatile AnalyticsConnector instance;

    AnalyticsManager(AppMeasurementSdk appMeasurementSdk) {
        Preconditions.k(appMeasurementSdk);
        this.appMeasurement = appMeasurementSdk;
        this.cachedValues = new ConcurrentHashMap<>();
    }

    @KeepForSdk
    public static AnalyticsConnector getInstance(FirebaseApp firebaseApp, Context context, EventSubscriber subscriber) {
        Preconditions.k(firebaseApp);
        Preconditions.k(context);
        Preconditions.k(subscriber);
        Preconditions.k(context.getApplicationContext());
        // Double-checked locking means only the first call builds the instance. Later calls ignore
        // their arguments, so a different app or context passed later has no effect.
        if (instance == null) {
            synchronized(AnalyticsManager.class) {
                if (instance == null) {
                    Bundle bundle = new Bundle(1);
                    if (firebaseApp.hasDataCollectionDefault()) {
                        // The handler runs on the publishing thread (Runnable::run). It passes
                        // each new enabled value to the stored measurement object while holding
                        // the same class lock that guards creation.
                        subscriber.subscribe(DataCollectionDefaultChange.class, Runnable::run, event -> {
                            boolean enabled = ((DataCollectionDefaultChange)event.get()).enabled;

                            synchronized (AnalyticsManager.class) {
                                ((AnalyticsManager)Preconditions.k(instance)).appMeasurement.u(enabled);
                            }
                        });
                        // The bundle carries the app's current setting into the measurement object
                        // created below, so it starts from the right default before any change
                        // event arrives.
                        bundle.putBoolean("dataCollectionDefaultEnabled", firebaseApp.isDataCollectionDefaultEnabled());
                    }

                    instance = new AnalyticsManager(zzee.t(context, null, null, null, bundle).q());
                }
            }
        }

        return instance;
    }

    @Override
    @KeepForSdk
    public Map<String, Object> getUserProperties(boolean includeInternal) {
        return this.appMeasurement.m(null, null, includeInternal);
    }

    @Override
    @KeepForSdk
    public void setConditionalUserProperty(ConditionalUserProperty conditionalUserProperty) {
        if (!ConditionalPropertyValidator.isValid(conditionalUserProperty)) return;

        this.appMeasurement.q(ConditionalPropertyValidator.toAppMeasurement(conditionalUserProperty));
    }

    @Override
    @KeepForSdk
    public void logEvent(String origin, String name, Bundle params) {
        // Substituting an empty bundle gives the validators and sanitize a non-null Bundle to work
        // on.
        if (params == null) {
            params = new Bundle();
        }

        // The checks run in this order, and the first failure drops the event without any error.
        if (!ConditionalPropertyValidator.isValidOrigin(origin)) return;
        if (!ConditionalPropertyValidator.isValidName(name, params)) return;
        if (!ConditionalPropertyValidator.isValidParams(origin, name, params)) return;

        ConditionalPropertyValidator.sanitize(origin, name, params);
        this.appMeasurement.n(origin, name, params);
    }

    @Override
    @KeepForSdk
    public void clearConditionalUserProperty(String origin, String name, Bundle value) {
        // A null name skips validation and is forwarded as is, while a non-null name must pass
        // isValidName with the given bundle.
        if (name != null && !ConditionalPropertyValidator.isValidName(name, value)) return;
        this.appMeasurement.b(origin, name, value);
    }

    @Override
    @KeepForSdk
    public int getMaxUserProperties(String origin) {
        return this.appMeasurement.l(origin);
    }

    @Override
    @KeepForSdk
    public List<ConditionalUserProperty> getConditionalUserProperties(String origin, String name) {
        List<ConditionalUserProperty> result = new ArrayList<>();

        // Each returned bundle is converted in turn, and the result is an empty list when none are
        // returned.
        for (Bundle bundle : this.appMeasurement.g(origin, name)) {
            result.add(ConditionalPropertyValidator.fromAppMeasurement(bundle));
        }

        return result;
    }

    @Override
    @KeepForSdk
    public void setUserProperty(String origin, String name, Object value) {
        if (!ConditionalPropertyValidator.isValidOrigin(origin)) return;
        if (!ConditionalPropertyValidator.isValidUserProperty(origin, name)) return;
        this.appMeasurement.t(origin, name, value);
    }
}
