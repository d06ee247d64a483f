/*
 * Wraps a context with its own theme, built lazily from a style resource id on top of a copy of
 * the base context's theme. getTheme and setTheme both go through applyThemeStyle, and resources
 * are fetched once and cached. The layout inflater is cloned for this wrapper, so inflated views
 * resolve attributes against its theme; other services come from the base context.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.view.LayoutInflater;

public final class ThemeContextWrapper extends ContextWrapper {
    public LayoutInflater layoutInflater;
    public Resources resourcesCache;
    public Resources.Theme theme;
    public int themeResId;

    public ThemeContextWrapper(Context context, int i10) {
        super(context);
        this.themeResId = i10;
    }

    public final void applyThemeStyle() {
        // The theme object is created only once and seeded from the base theme when there is one.
        // Every call then layers themeResId over it with force set to true, so repeated setTheme
        // calls stack styles rather than replace them.
        if (this.theme == null) {
            Resources resources = getResources();
            this.theme = resources.newTheme();
            Context baseContext = getBaseContext();
            Resources.Theme theme2 = baseContext.getTheme();
            if (theme2 != null) {
                this.theme.setTo(theme2);
            }
        }
        this.theme.applyStyle(this.themeResId, true);
    }

    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(context);
    }

    @Override
    public final AssetManager getAssets() {
        Resources resources = getResources();
        return resources.getAssets();
    }

    @Override
    public final Resources getResources() {
        Resources resources = this.resourcesCache;
        if (resources == null) {
            resources = super.getResources();
            this.resourcesCache = resources;
        }
        return resources;
    }

    @Override
    public final Object getSystemService(String str) {
        // "layout_inflater" is the platform's layout inflater service name; the inflater is cloned
        // on the first request and reused afterwards.
        if ("layout_inflater".equals(str)) {
            LayoutInflater layoutInflater2 = this.layoutInflater;
            if (layoutInflater2 == null) {
                Context baseContext = getBaseContext();
                LayoutInflater from = LayoutInflater.from(baseContext);
                LayoutInflater cloneInContext = from.cloneInContext(this);
                this.layoutInflater = cloneInContext;
                layoutInflater2 = cloneInContext;
            }
            return layoutInflater2;
        }
        Context baseContext2 = getBaseContext();
        return baseContext2.getSystemService(str);
    }

    @Override
    public final Resources.Theme getTheme() {
        Resources.Theme theme2 = this.theme;
        if (theme2 != null) {
            return theme2;
        }
        // A zero id means none was given, so Theme_Base_AppTheme is used.
        if (this.themeResId == 0) {
            this.themeResId = R.style.Theme_Base_AppTheme;
        }
        applyThemeStyle();
        return this.theme;
    }

    @Override
    public final void setTheme(int i10) {
        // Setting the current id again does nothing, which avoids applying the same style a second
        // time.
        if (this.themeResId != i10) {
            this.themeResId = i10;
            applyThemeStyle();
        }
    }
}
