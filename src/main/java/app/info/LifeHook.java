/*
 * Runs the configured event hook on an event's properties just before the event is saved; errors
 * are logged instead of thrown.
 */
package app.info;

import api.EventHook;

import java.util.Collections;

import org.json.JSONObject;

/**
 *
 * life-cycle
 * hook实体类
 */
public class LifeHook {
    public final DeviceIdCore owner;
    public LifeHook(DeviceIdCore owner) {
        this.owner = owner;
    }

    public void beforeEventSave(BaseEvent event) {
        try {
            JSONObject info = event.properties;
            if (info == null) {
                info = new JSONObject();
            }
            EventHook hook = this.owner.options.eventHook;
            if (hook != null) {
                hook.onEventSave(info);
            }
            // A fresh object is attached only if the hook filled it, so properties stay null when
            // nothing was added.
            if (info.length() > 0) {
                event.properties = info;
            }
        } catch (Throwable e) {
            this.owner.appLog.logger.log(4, Collections.singletonList("LifeHook"), "Do beforeEventSave failed", e);
        }
    }
}
