// Stand-in for TakePhoto (not served here): only the members this app calls.
package org.devio.takephoto.permission;

import org.devio.takephoto.model.InvokeParam;

public interface InvokeListener {
    /** Asked before each call on the bound TakePhoto; WAIT drops the call. */
    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
