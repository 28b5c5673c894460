/*
 * Runs as a WorkMan step that deletes the stored entry for one key, upper-casing it the same way
 * EmoticonStore.loadEmoticon reads it. Errors are printed and the step returns null.
 */
package app.emoticon;

import com.kika.modulesystem.workman.WorkMan;

import core.AppHolder;

import utils.LocalStore;

public final class EmoticonClearTask implements WorkMan.WorkNextCallback {
    public final String key;

    public EmoticonClearTask(String key) {
        this.key = key;
    }

    @Override
    public final Object work(Object o) {
        try {
            LocalStore.remove(AppHolder.getInstance().getContext(), key.toUpperCase());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
