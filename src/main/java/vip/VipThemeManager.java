/*
 * Keeps the list of bought VIP themes in memory. It loads the list once from preferences as JSON
 * on a background executor and saves a fresh JSON copy after each change. Until the load finishes,
 * adds and removes are ignored and isThemeBought answers false. Each change cancels the previous
 * save task and starts another with a snapshot of the list, so the background write never sees
 * later edits.
 */
package vip;

import android.os.AsyncTask;

import androidx.annotation.UiThread;

import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;


import prefs.Prefs;

public final class VipThemeManager
{
    public static VipThemeManager instance;
    /**
     * Null until the load callback runs; after that it is the list that every add, remove and
     * lookup works on.
     */
    public List<String> boughtThemes;
    public SaveBoughtThemesTask saveTask;
    /**
     * Set together with boughtThemes in the load callback; it gates add and remove.
     */
    public boolean loaded;

    public static VipThemeManager getInstance() {
        if (VipThemeManager.instance == null) {
            synchronized (VipThemeManager.class) {
                if (VipThemeManager.instance == null) {
                    VipThemeManager.instance = new VipThemeManager();
                }
            }
        }
        return VipThemeManager.instance;
    }

    /**
     * Starts a load only when nothing is loaded and no list is set. onResult runs from
     * onPostExecute on the main thread, so both fields change there.
     */
    @UiThread
    public final void loadBoughtThemes() {
        if (this.loaded) {
            return;
        }

        if (this.boughtThemes == null) {
            new LoadBoughtThemesTask(new ResultCallback<List<String>>() {
                @Override
                public void onResult(final List<String> list) {
                    VipThemeManager.this.boughtThemes = list;
                    VipThemeManager.this.loaded = true;
                }
            }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        }
    }

    public final void addBoughtTheme(final String s) {
        if (!this.loaded) {
            return;
        }

        // Duplicates are not checked, so adding the same theme twice stores it twice.
        this.boughtThemes.add(s);
        // The pending save is cancelled with interruption before a new one starts, so at most one
        // save task stays referenced.
        if (this.saveTask != null) {
            this.saveTask.cancel(true);
            this.saveTask = null;
        }

        (this.saveTask = new SaveBoughtThemesTask()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new List[] { new ArrayList<>(this.boughtThemes) });
    }

    public final void removeBoughtTheme(final String s) {
        if (!this.loaded) {
            return;
        }

        // Removing a theme that is not in the list triggers no save.
        if (!this.boughtThemes.remove(s)) {
            return;
        }

        if (this.saveTask != null) {
            this.saveTask.cancel(true);
            this.saveTask = null;
        }

        (this.saveTask = new SaveBoughtThemesTask()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new List[] { new ArrayList<>(this.boughtThemes) });
    }

    /**
     * Returns false before the load completes, because the list is still null.
     */
    public final boolean isThemeBought(final String s) {
        final List<String> boughtThemes = this.boughtThemes;
        boolean b = false;
        if (boughtThemes == null) {
            return false;
        }
        if (boughtThemes.contains(s)) {
            b = true;
        }
        return b;
    }

    public static final class LoadBoughtThemesTask extends AsyncTask<Void, Void, List<String>>
    {
        public ResultCallback<List<String>> callback;

        public LoadBoughtThemesTask(final ResultCallback<List<String>> callback) {
            this.callback = callback;
        }

        @Override
        protected List<String> doInBackground(final Void... array) {
            List<String> parseList;
            try {
                // A missing preference yields the default. An IOException from parsing, a null
                // result or an empty list each lead to a new empty ArrayList, so the callback
                // receives a list it can add to.
                final String json = Prefs.getString("themeVipBought", "");
                parseList = LoganSquare.parseList(json, String.class);
                if (parseList != null && parseList.size() > 0) {
                    return parseList;
                }
            }
            catch (IOException ex) {
                ex.printStackTrace();
            }
            parseList = new ArrayList<String>();
            return parseList;
        }

        @Override
        protected void onPostExecute(final List<String> list) {
            super.onPostExecute(list);
            if (this.callback != null) {
                this.callback.onResult(list);
            }
        }
    }

    public static final class SaveBoughtThemesTask extends AsyncTask<List<String>, Void, Void>
    {
        @Override
        protected Void doInBackground(final List<String>... array) {
            List<String> list = null;
            // A null snapshot is saved as an empty list.
            if (array[0] != null) {
                list = array[0];
            }
            else {
                list = new ArrayList<String>();
            }
            try {
                final String serialize = LoganSquare.serialize(list);
                // Writes hold the VipThemeManager class lock, the same lock getInstance uses, so
                // two saves never write the preference at the same moment.
                synchronized (VipThemeManager.class) {
                    Prefs.putString("themeVipBought", serialize);
                }
            }
            catch (IOException ex) {
                ex.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(final Void result) {
            super.onPostExecute(result);
        }
    }

    /**
     * Receives the loaded list on the main thread.
     */
    public interface ResultCallback<T>
    {
        void onResult(final T result);
    }
}
