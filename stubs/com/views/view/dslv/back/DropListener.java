// Stand-in for the bundled drag-sort list's DropListener under its readable name; it is the drop listener n.
package com.views.view.dslv.back;

import com.views.view.dslv.n;

public interface DropListener extends n {
}
