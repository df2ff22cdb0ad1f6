// Stands for android.support.customtabs.ICustomTabsCallback (the custom-tabs callback AIDL of
// androidx.browser, not a dependency here); nested a_2 = its Stub, a Binder.
package c.a.a;

import android.os.Binder;
import android.os.IInterface;

public interface a extends IInterface {
    abstract class a_2 extends Binder implements a {
    }
}
