package com.kika.modulesystem.workman;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Where a step of a {@link WorkMan.Work} runs: one background thread, in order (IO) or the main thread (UI). */
public final class WorkMode {
    private static final WorkMode IO = new WorkMode(Executors.newSingleThreadExecutor());

    final Executor executor;

    private WorkMode(Executor executor) {
        this.executor = executor;
    }

    public static WorkMode IO() {
        return IO;
    }

    public static WorkMode UI() {
        return new WorkMode(new Handler(Looper.getMainLooper())::post);
    }
}
