// Stands for androidx.appcompat.app.AppCompatActivity.
package d.b.c;

import androidx.appcompat.app.AppCompatActivity;

public class j extends AppCompatActivity {
}
