/*
 * Starts the app's own messaging service with a bare MESSAGING_EVENT intent after putting the real
 * intent on ConnectionManager's queue, and reports the outcome as an Integer code. The service
 * class name is resolved once and cached on ConnectionManager under its monitor.
 */
package app.messaging;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;

import java.util.concurrent.Callable;

public final class ServiceStarter implements Callable {

    public final Context context;

    public final Intent intent;

    public ServiceStarter(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Context context = this.context;
        Intent intent = this.intent;
        ConnectionManager connectionManagerInstance = ConnectionManager.getInstance();
        connectionManagerInstance.queue.offer(intent);
        Intent intent2 = new Intent("com.google.firebase.MESSAGING_EVENT");
        intent2.setPackage(context.getPackageName());
        String serviceClassName;
        synchronized (connectionManagerInstance) {
            serviceClassName = connectionManagerInstance.serviceClassName;
            // Resolution runs only while no name is cached. A service outside this package, or one
            // with no name, is ignored, which leaves the name null so the next call tries again.
            if (serviceClassName == null) {
                // Resolve and cache the app's own messaging service class
                ResolveInfo resolveInfo = context.getPackageManager().resolveService(intent2, 0);
                if (resolveInfo != null) {
                    ServiceInfo serviceInfo = resolveInfo.serviceInfo;
                    if (serviceInfo != null && context.getPackageName().equals(serviceInfo.packageName)) {
                        String name = serviceInfo.name;
                        if (name != null) {
                            // A relative name is completed with the package name; for example,
                            // .MsgService in package com.example becomes com.example.MsgService.
                            if (name.startsWith(".")) {
                                connectionManagerInstance.serviceClassName = context.getPackageName() + serviceInfo.name;
                            } else {
                                connectionManagerInstance.serviceClassName = serviceInfo.name;
                            }
                            serviceClassName = connectionManagerInstance.serviceClassName;
                        }
                    }
                }
            }
        }
        if (serviceClassName != null) {
            intent2.setClassName(context.getPackageName(), serviceClassName);
        }
        try {
            // The codes are -1 when a service was started, 404 when the start returned null, 401
            // on SecurityException and 402 on IllegalStateException, which FallbackContinuation
            // turns into a bound delivery on O and later.
            return Integer.valueOf((connectionManagerInstance.needsWakeLock(context) ? WakeLockManager.startWakefulService(context, intent2) : context.startService(intent2)) == null ? 404 : -1);
        } catch (SecurityException unused) {
            return 401;
        } catch (IllegalStateException unused2) {
            return 402;
        }
    }
}
