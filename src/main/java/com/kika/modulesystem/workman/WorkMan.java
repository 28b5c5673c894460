package com.kika.modulesystem.workman;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs chains of steps, each in its own {@link WorkMode}; a step gets the result of the one before
 * (the first gets null) and the callback given to submit gets the last result.
 */
public final class WorkMan {
    private static final WorkMan INSTANCE = new WorkMan();

    public interface WorkNextCallback {
        Object work(Object in);
    }

    public static WorkMan getInstance() {
        return INSTANCE;
    }

    public Work obtain(Class<?> input) {
        return new Work();
    }

    public static final class Work {
        private final List<WorkMode> modes = new ArrayList<>();
        private final List<WorkNextCallback> steps = new ArrayList<>();

        public Work next(WorkMode mode, WorkNextCallback step) {
            modes.add(mode);
            steps.add(step);
            return this;
        }

        public void submit(WorkMode mode, WorkNextCallback done) {
            run(0, null, mode, done);
        }

        private void run(int index, Object in, WorkMode doneMode, WorkNextCallback done) {
            if (index == steps.size()) {
                if (done != null) doneMode.executor.execute(() -> done.work(in));
                return;
            }
            modes.get(index).executor.execute(() -> run(index + 1, steps.get(index).work(in), doneMode, done));
        }
    }
}
