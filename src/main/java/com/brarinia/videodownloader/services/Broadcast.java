/*
 * Hands notification-button broadcasts to a background task and gives that task lazy access to a
 * VideoDao taken from Koin. onReceive gets the receiver's ServiceLocator first. Only an intent
 * whose action matches "ACTION_DOWNLOAD_NOTIFICATION_BUTTON", ignoring case, starts
 * DownloadNotificationTask on a new thread, with that locator, the intent and the context. The
 * locator looks up the DAO in the global Koin root scope only on its first getService call.
 */
package com.brarinia.videodownloader.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.data.VideoDao;
import app.video.core.tasks.DownloadNotificationTask;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

public final class Broadcast extends BroadcastReceiver {
    /**
     * Built on the first onReceive and kept for the receiver's lifetime; creating it does not
     * touch Koin yet.
     */
    public final Lazy serviceLocator = LazyKt.lazy(new Function0<ServiceLocator>() {
        @Override
        public ServiceLocator invoke() {
            return new ServiceLocator();
        }
    });

    @Override
    public void onReceive(Context context, Intent intent) {
        // Fetched before the action check, so every broadcast creates the locator, but no DAO
        // lookup happens here.
        ServiceLocator serviceLocator = (ServiceLocator) this.serviceLocator.getValue();
        String action = intent.getAction();
        // The third argument makes the match case-insensitive; a null action or context drops the
        // broadcast with no work done.
        if ((action != null && context != null) &&
                StringsKt.equals(intent.getAction(), "ACTION_DOWNLOAD_NOTIFICATION_BUTTON", true)) {
            // Handle the notification button off the main thread
            new Thread(new DownloadNotificationTask(serviceLocator, intent, context)).start();
        }
    }

    public static final class ServiceLocator implements KoinComponent {
        /**
         * SYNCHRONIZED mode runs the Koin lookup at most once even when several task threads call
         * getService at the same time; later calls return the cached DAO.
         */
        public final Lazy service = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new Function0<VideoDao>() {
            @Override
            public VideoDao invoke() {
                return (VideoDao) ServiceLocator.this.getKoin().getScopeRegistry().getRootScope()
                        .get(Reflection.getOrCreateKotlinClass(VideoDao.class), null, null);
            }
        });

        @Override
        public Koin getKoin() {
            // If Koin has not been started, getService fails with this IllegalStateException
            // instead of returning null.
            Koin koin = GlobalContext.INSTANCE.getOrNull();
            if (koin == null) {
                throw new IllegalStateException("KoinApplication has not been started");
            }
            return koin;
        }

        public final VideoDao getService() {
            return (VideoDao) this.service.getValue();
        }
    }
}
