/*
 * Resource and system-service lookups routed through the implementer's getContext, so an
 * implementer supplies only that one method; getDrawable, getColor and getSystemService go through
 * ContextCompat.
 */
package com.lc.advertising.base.action;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * desc   : 资源访问意图
 */
public interface ResourcesAction {

    Context getContext();

    default Resources getResources() {
        return getContext().getResources();
    }

    default String getString(int id) {
        return getContext().getString(id);
    }

    @SuppressWarnings("all")
    default String getString(int id, Object... args) {
        // The args fill the format specifiers of the string resource, so a resource "%d items"
        // with 3 gives "3 items".
        return getResources().getString(id, args);
    }

    default Drawable getDrawable(int id) {
        return ContextCompat.getDrawable(getContext(), id);
    }

    default int getColor(int id) {
        return ContextCompat.getColor(getContext(), id);
    }

    default <S> S getSystemService(Class<S> serviceClass) {
        return ContextCompat.getSystemService(getContext(), serviceClass);
    }
}
