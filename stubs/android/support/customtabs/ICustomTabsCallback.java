// Stands for android.support.customtabs.ICustomTabsCallback (the custom-tabs callback AIDL of
// androidx.browser, not a dependency here); Stub is a Binder.
package android.support.customtabs;

import android.os.Binder;
import android.os.IInterface;

public interface ICustomTabsCallback extends IInterface {
    abstract class Stub extends Binder implements ICustomTabsCallback {
    }
}
