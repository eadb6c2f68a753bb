// Stand-in for butterknife's private helper that names a view id in binding errors.
package binding;

import android.view.View;

public class ViewUtils {
    public static String resourceName(View view, int id) {
        // There is no edit-mode check here, unlike butterknife, which returns a placeholder name
        // in the layout editor.
        return view.getResources().getResourceEntryName(id);
    }
}
