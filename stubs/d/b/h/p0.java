// Stands for androidx.appcompat.widget.PopupMenu: field a = mMenu (getMenu()), field d = the
// mMenuItemClickListener the code assigns, a() = show(); nested a = PopupMenu.OnMenuItemClickListener.
package d.b.h;

import android.content.Context;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

public class p0 extends PopupMenu {
    public final Menu a;
    public a d;

    public p0(Context context, View anchor) {
        super(context, anchor);
        this.a = getMenu();
    }

    public void a() {
        setOnMenuItemClickListener(d);
        show();
    }

    public interface a extends PopupMenu.OnMenuItemClickListener {
    }
}
