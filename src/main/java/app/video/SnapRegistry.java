/*
 * Process-wide holder, created when the Holder class is first used, for two thread-safe lists of
 * SnapCallback objects and a Context.
 */
package app.video;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArrayList;

public class SnapRegistry {

    public CopyOnWriteArrayList<SnapCallback> callbacks = new CopyOnWriteArrayList<>();
    public CopyOnWriteArrayList<SnapCallback> pendingTasks = new CopyOnWriteArrayList<>();
    public Context context;

    public static final class Holder {
        public static final SnapRegistry instance = new SnapRegistry();
    }
}
