// Stand-in for MagicIndicator's CommonNavigatorAdapter (not served here): makes the tab titles and the
// indicator. Callers override either getCount/getTitleView/getIndicator or the same members under
// the names a()/a(Context, int)/a(Context); b() is notifyDataSetChanged.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;

public abstract class CommonNavigatorAdapter {
    private final DataSetObservable observable = new DataSetObservable();

    public int getCount() {
        return a();
    }

    public IPagerTitleView getTitleView(Context context, int index) {
        return a(context, index);
    }

    public IPagerIndicator getIndicator(Context context) {
        return a(context);
    }

    public int a() {
        return 0;
    }

    public IPagerTitleView a(Context context, int index) {
        return null;
    }

    public IPagerIndicator a(Context context) {
        return null;
    }

    public final void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    public final void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }

    public final void notifyDataSetChanged() {
        observable.notifyChanged();
    }

    public final void b() {
        notifyDataSetChanged();
    }
}
