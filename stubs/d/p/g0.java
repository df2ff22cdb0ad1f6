// Stands for androidx.lifecycle.ViewModel.
package d.p;

import androidx.lifecycle.ViewModel;

public abstract class g0 extends ViewModel {
}
