/*
 * One row's data for the app filter list. The adapter's toggle writes allowed in place, so the
 * list's owner reads the choices back from these same objects.
 */
package app.vpn.filter;

import android.graphics.drawable.Drawable;

public class AppFilterItem {
    public String appName;
    public String packageName;
    public Drawable icon;
    public boolean allowed;
}
