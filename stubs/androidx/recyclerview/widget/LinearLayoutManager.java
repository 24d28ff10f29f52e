// Stand-in for AndroidX LinearLayoutManager: the stand-in RecyclerView always lays rows out in a
// vertical line.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public LinearLayoutManager(Context context) {
    }
}
