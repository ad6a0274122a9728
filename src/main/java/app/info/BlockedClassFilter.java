/*
 * Rejects a context when it has no event info, when the configured class's canonical name hash is
 * in its blocked hashes, or when blockWithInfo is set and info is present; otherwise accepts it.
 */
package app.info;

import android.text.TextUtils;

import api.EventHook;

public final class BlockedClassFilter implements Filters.Filter {
    public final FilterConfig config;
    public BlockedClassFilter(FilterConfig config) {
        this.config = config;
    }

    @Override
    public boolean accept(AppContext ctx) {
        EventHook info = ctx.getInfo();
        if (info == null) {
            return false;
        }

        boolean isBlackHash = false;
        FilterConfig f = this.config;
        Class blockedClass = f.blockedClass;
        String canonicalName;
        // 类名哈希在屏蔽列表中则过滤
        if (blockedClass != null && !TextUtils.isEmpty(canonicalName = blockedClass.getCanonicalName())) {
            isBlackHash = ctx.blockedClassHashes.contains(canonicalName.hashCode());
        }
        if (isBlackHash) {
            return false;
        }else if (f.blockWithInfo && ctx.getInfo() !=null) {
            return false;
        }else
            return true;
    }
}
